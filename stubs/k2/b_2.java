// Stand-in for the consent SDK's form error, which the shrinker merged with the WebView message
// data: a code or data type (a) with its text (b); an array buffer has type 1 and no text.
package k2;

public final class b_2 {
    public final int a;
    public final String b;

    public b_2(int a, String b) {
        this.a = a;
        this.b = b;
    }

    public b_2(String b) {
        this(0, b);
    }

    public b_2(byte[] c) {
        this(1, null);
    }
}
