/*
 * Handles three buttons that share one holder: action 0 sends a chat message, action 1 refreshes,
 * and any other action opens a dialog for editing the nickname. Sending and refreshing first show
 * a spinner on the UI thread, then hand the rest of the work to AsyncTask's background executor,
 * so the holder must stay usable until those tasks finish. The nickname dialog passes the same
 * holder to NickSaveListener.
 */
package app.render;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.k0_2;

import com.github.ybq.android.spinkit.SpinKitView;

import cz.komurka.space.wars.R;
import cz.komurka.space.wars.SIActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 and 1 are fixed cases, and every other value falls through
     * to the nickname dialog.
     */
    public final int action;
    public final k0_2 holder;

    public ActionClickListener(k0_2 holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                k0_2 sendHolder = this.holder;
                String message = ((EditText) sendHolder.g).getText().toString();
                // Blank or whitespace-only input does nothing and leaves both the field and the
                // spinner untouched.
                if (!message.trim().isEmpty()) {
                    Context context = (Context) sendHolder.c;
                    String lastNick = GameUtils.getLastNick(context);
                    // A blank saved nick is sent as "Guest". For example, a nick of "  " trims to
                    // empty and becomes "Guest".
                    if (lastNick.trim().isEmpty()) {
                        lastNick = "Guest";
                    }
                    ((EditText) sendHolder.g).setText("");
                    ((SpinKitView) sendHolder.e).setVisibility(0);
                    // The message was already captured in a local variable, so the field can be
                    // cleared and the spinner shown before the send task starts.
                    AsyncTask.execute(new androidx.emoji2.text.n_2(sendHolder, lastNick, message, 2));
                    // The context must be an SIActivity for this cast to succeed. The keyboard is
                    // hidden only when some view holds focus, because a null focus has no window
                    // token.
                    View currentFocus = ((SIActivity) context).getCurrentFocus();
                    if (currentFocus != null) {
                        ((InputMethodManager) context.getSystemService("input_method"))
                                .hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
                    }
                    break;
                }
                break;
            case 1:
                k0_2 refreshHolder = this.holder;
                ((SpinKitView) refreshHolder.e).setVisibility(0);
                AsyncTask.execute(new UiUpdater(refreshHolder, 0));
                break;
            default:
                k0_2 nickHolder = this.holder;
                Context context2 = (Context) nickHolder.c;
                View dialogView = ((Activity) context2).getLayoutInflater().inflate(R.layout.dialog_name, (ViewGroup) null);
                String lastNick2 = GameUtils.getLastNick(context2);
                // The dialog is not cancelable, so back presses and outside taps leave it open.
                AlertDialog dialog = new AlertDialog.Builder(context2).setView(dialogView).setCancelable(false).create();
                Button button = (Button) dialogView.findViewById(R.id.btnNo);
                Button button2 = (Button) dialogView.findViewById(R.id.btnYes);
                button.setOnClickListener(new com.google.android.material.datepicker.n_2(dialog, 5));
                button2.setOnClickListener(new NickSaveListener(nickHolder, dialog));
                dialog.show();
                // The nick field is looked up after show() so that the dialog's content view
                // exists. Selecting all of the old nick lets typing replace it at once.
                EditText editText = (EditText) dialog.findViewById(R.id.nick);
                editText.setText(lastNick2);
                editText.selectAll();
                break;
        }
    }
}
