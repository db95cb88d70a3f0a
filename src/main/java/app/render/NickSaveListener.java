/*
 * When its button is clicked, dismisses the dialog and stores the text of the dialog's nick field
 * as the lastNick setting.
 */
package app.render;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.k0_2;

import cz.komurka.space.wars.R;

import storage.DbHelper;

public final class NickSaveListener implements View.OnClickListener {
    public final k0_2 panel;
    public final AlertDialog dialog;

    public NickSaveListener(k0_2 panel, AlertDialog dialog) {
        this.panel = panel;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        k0_2 panel = this.panel;
        Dialog dialog = this.dialog;
        dialog.dismiss();
        DbHelper helper = new DbHelper((Context) panel.c);
        try {
            // Arguments are value, key, then type; closeDb in finally runs even if the read or the
            // write throws.
            helper.putSetting(((EditText) dialog.findViewById(R.id.nick)).getText().toString(), "lastNick", "String");
        } finally {
            helper.closeDb();
        }
    }
}
