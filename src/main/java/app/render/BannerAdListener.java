/*
 * Sets the banner's visibility each time the callback below fires: it is hidden, then shown only
 * while the game is in state 2.
 */
package app.render;

import android.util.Log;
import android.view.View;

import cz.komurka.space.wars.SIActivity;

public final class BannerAdListener extends t3.m_2 {

    @Override
    public final void l() {
        // Code to be executed when an ad finishes loading.
        Log.d("ADMOB", "..... loaded");
        // Hiding first means every state other than 2 leaves the banner gone.
        SIActivity.adView.setVisibility(View.GONE);
        int gameState = GameRenderer.gameState;
        if (gameState != 7 && gameState != 6 && gameState == 2) {
            SIActivity.adView.setVisibility(View.VISIBLE);
        }
    }
}
