// Stand-in for the ads SDK's full-screen content callback: told when a full-screen ad is closed.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /**
     * The real callback has more hooks.
     */
    public void onAdDismissedFullScreenContent() {
    }
}
