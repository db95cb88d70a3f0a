// Stand-in for the ads SDK's load error (not served): d is its message.
package t3;

public final class g_2 {
    public final Object d;

    public g_2(String message) {
        this.d = message;
    }
}
