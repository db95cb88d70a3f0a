/*
 * Keeps the activity's interstitialAd field in step with load results: f clears it and m stores
 * the loaded object there.
 */
package app.render;

import cz.komurka.space.wars.SIActivity;

public final class InterstitialLoadCallback extends e4.b_2 {

    public final SIActivity activity;

    public InterstitialLoadCallback(SIActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void f(t3.g_2 interstitialAd) {
        activity.interstitialAd = null;
    }

    @Override
    public final void m(Object interstitialAd) {
        // Throws ClassCastException unless the object is an e4.a_2.
        e4.a_2 interstitialAd2 = (e4.a_2) interstitialAd;
        activity.interstitialAd = interstitialAd2;
    }
}
