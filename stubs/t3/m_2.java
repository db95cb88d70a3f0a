// Stand-in for the ads SDK's ad listener (not served): l() is told when the banner has loaded.
package t3;

public abstract class m_2 {
    public void l() {
    }
}
