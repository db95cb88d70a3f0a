/*
 * Loads the chat messages from the server and shows them through a list adapter. The constructor
 * finds the panel's views in the current layout and starts with an empty adapter. c() then fetches
 * the list as JSON on a new thread, puts a fresh adapter into h, and posts a UiUpdater of kind 1
 * to the main thread.
 */
package androidx.recyclerview.widget;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.google.android.material.textfield.p_2;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;

import app.render.GameUtils;
import app.render.UiUpdater;
import cz.komurka.space.wars.R;
import cz.komurka.space.wars.SIActivity;

/**
 * The chat ("troll box") panel: a text colour, b hint and divider colour, c the activity, d the
 * panel layout, e the spinner, f the list and g the message field (set by ActivityTask), h the
 * list adapter.
 */
public final class k0_2 {
    /** Where the chat messages are listed (GET) and posted (POST). */
    public static final String CHAT_URL = "https://scores.example/cosmicwars/trollbox.php";
    /**
     * p_2 colours the message text with a and the author name with b.
     */
    public int a = Color.WHITE;
    public int b = Color.parseColor("#dd7a00");
    public Object c;
    public Object d;
    public Object e;
    public Object f;
    public Object g;
    public Object h;

    /**
     * Must run after the troll_box layout is set, because findViewById only sees views of the
     * current content view; before that, d and e come back null.
     */
    public k0_2(SIActivity activity) {
        this.c = activity;
        this.d = activity.findViewById(R.id.trollBoxLayout);
        this.e = activity.findViewById(R.id.trollBoxLoader);
        this.h = new p_2(this, new ArrayList<>());
    }

    /** Loads the messages, oldest first, off the main thread, then shows them on it. */
    public final void c() {
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(GameUtils.serverUrl(CHAT_URL)).openConnection();
                try (InputStreamReader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
                    // Gson reads a JSON array of string arrays, one {author, text} row each. The
                    // rows are copied into an ArrayList, because Arrays.asList alone gives a
                    // fixed-size list that the adapter could not add to.
                    h = new p_2(this, new ArrayList<>(Arrays.asList(new Gson().fromJson(reader, String[][].class))));
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Posted even after a failed fetch, when h still holds the previous adapter.
            new Handler(Looper.getMainLooper()).post(new UiUpdater(this, 1));
        }).start();
    }
}
