// Stand-in for the ads SDK's loaded result (not served).
package j4;

public final class k_2 {
}
