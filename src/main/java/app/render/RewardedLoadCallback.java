/*
 * Receives the outcome of loading a rewarded ad and keeps it in activity.adLoader: null after a
 * failure, the loaded object after a success.
 */
package app.render;

import android.util.Log;

import com.google.android.gms.internal.ads.aq;

import cz.komurka.space.wars.SIActivity;

/**
 * Rewarded ad load callback.
 */
public final class RewardedLoadCallback extends e4.b_2 {
    public final SIActivity activity;

    public RewardedLoadCallback(SIActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void f(t3.g_2 adError) {
        // Handle the error.
        Log.d("", (String) adError.d);
        activity.adLoader = null;
    }

    @Override
    public final void m(Object rewardedAd) {
        // The cast throws ClassCastException for anything other than aq.
        rewardedAd = (aq) rewardedAd;
        activity.adLoader = (aq) rewardedAd;

        Log.d("", "Ad was loaded.");
        aq item = activity.adLoader;
        // Sets the c.w field of the ad just stored to a new d_2 built with the activity. This runs
        // once for each successful load.
        item.c.w = new com.google.ads.mediation.d_2(activity);
    }
}
