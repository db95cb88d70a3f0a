/*
 * Posts one chat message under a nick, then makes the chat panel fetch the list again. run sends
 * the nick and the message as an encoded form body and then calls the panel's c(); kind is stored
 * but run never reads it.
 */
package androidx.emoji2.text;

import android.util.Pair;

import androidx.recyclerview.widget.k0_2;

import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import app.render.GameUtils;

/** Chat send task (kind 2): posts the message under the nick, then reloads the list. */
public final class n_2 implements Runnable {
    public final int kind;
    public final k0_2 panel;
    public final String nick;
    public final String message;

    public n_2(k0_2 panel, String nick, String message, int kind) {
        this.kind = kind;
        this.panel = panel;
        this.nick = nick;
        this.message = message;
    }

    @Override
    public void run() {
        ArrayList<Pair<String, String>> data = new ArrayList<>();
        data.add(new Pair<>("nick", nick));
        data.add(new Pair<>("message", message));
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(GameUtils.serverUrl(k0_2.CHAT_URL)).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (OutputStreamWriter writer = new OutputStreamWriter(connection.getOutputStream(), "UTF-8")) {
                writer.write(GameUtils.encodeParams(data));
            }
            // Reading the response code makes the connection send the body and wait for the
            // server's reply, so the reload that follows can include the new message.
            connection.getResponseCode();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Reached even when the post failed, because the catch only prints the error.
        panel.c();
    }
}
