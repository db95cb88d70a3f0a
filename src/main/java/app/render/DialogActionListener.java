/*
 * Handles dialog button presses for the activity, with mode picking the action: return to the
 * menu, leave the game for the title screen, close the activity, or show a rewarded ad.
 */
package app.render;

import android.content.DialogInterface;
import android.util.Log;
import android.view.View;

import cz.komurka.space.wars.SIActivity;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final SIActivity activity;

    public DialogActionListener(SIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SIActivity activity = this.activity;
        switch (mode) {
            case 0:
                dialog.dismiss();
                activity.returnToMenu();
                break;
            case 1:
                // Game music is paused only if it is playing; title music resumes either way.
                if (activity.gameMusic.isPlaying()) {
                    activity.gameMusic.pause();
                }
                activity.resumeTitleMusic(true);
                // The same value 2 that the other dialog listeners set when a dialog closes.
                GameRenderer.gameState = 2;
                SIActivity.adView.setVisibility(View.VISIBLE);
                activity.maybeShowAd(false);
                System.gc();
                break;
            case 2:
                activity.finish();
                break;
            case 3:
                activity.finish();
                break;
            default:
                // Without adLoader the press only logs a message; the dialog is dismissed in both
                // cases.
                if (activity.adLoader != null) {
                    activity.adLoader.b(activity,new RewardListener(activity));
                } else {
                    Log.d("", "The rewarded ad wasn't ready yet.");
                }
                dialog.dismiss();
        }
    }
}
