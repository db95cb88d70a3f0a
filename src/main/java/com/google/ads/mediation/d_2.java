/*
 * Reacts to a rewarded ad being closed: it drops that ad, loads another, and resumes game music
 * when the player may continue.
 */
package com.google.ads.mediation;

import com.google.android.gms.ads.FullScreenContentCallback;

import app.render.GameRenderer;
import cz.komurka.space.wars.SIActivity;

/**
 * The rewarded ad's full-screen callback: once the ad is closed it is used up and the next one is
 * loaded; a player who earned the reward carries on with the game.
 */
public final class d_2 extends FullScreenContentCallback {
    public final SIActivity activity;

    public d_2(SIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        // Cleared first, so the closed ad is no longer held as the current rewarded ad.
        activity.adLoader = null;
        activity.loadRewardedAd();
        if (activity.touchActive) {
            GameRenderer.gameState = 1;
            activity.gameMusic.start();
        }
    }
}
