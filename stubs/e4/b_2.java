// Stand-in for the ads SDK's load callback of full-screen ads: m gets the loaded ad, f the error.
package e4;

public abstract class b_2 {
    public void f(t3.g_2 error) {
    }

    public void m(Object ad) {
    }
}
