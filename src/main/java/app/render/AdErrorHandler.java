/*
 * Logs a failed ad load when an error object is given, then calls the activity's initMobileAds
 * only if activity.adsManager.a() returns true.
 */
package app.render;

import android.util.Log;

import cz.komurka.space.wars.SIActivity;

public final class AdErrorHandler {
    public final SIActivity activity;

    public AdErrorHandler(SIActivity activity) {
        this.activity = activity;
    }

    public final void onAdLoadFailed(k2.b_2 error) {
        if (error != null) {
            int rotation = SIActivity.displayRotation;
            activity.getClass();
            Log.w("", error.a + ": " + error.b);
        }
        // A null error skips the logging but still reaches this check.
        if (!activity.adsManager.a()) {
            return;
        }

        activity.initMobileAds();
    }
}
