/*
 * Closes a dialog: mode 0 dismisses it and sets gameState to 2, and every other mode cancels it.
 */
package app.render;

import android.content.DialogInterface;

public final class DialogCloseListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DialogCloseListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                GameRenderer.gameState = 2;
                break;
            case 1:
                // Unlike dismiss(), cancel() also fires any cancel listener set on the dialog.
                dialog.cancel();
                break;
            default:
                dialog.cancel();
        }
    }
}
