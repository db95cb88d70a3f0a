/*
 * Posts one score to the score server over HTTP. The constructor captures the score and the player
 * details. run packs them, along with a value derived from SIActivity.sensorTilt, into parameters
 * p1 to p11, encodes them with GameUtils.encodeParams and writes them as a POST body. Because it
 * opens a network connection, run must execute off the main thread. Only a non-200 reply reaches
 * the user, as a toast posted back to the UI thread.
 */
package app.render;

import android.util.Pair;
import android.widget.Toast;

import cz.komurka.space.wars.SIActivity;

import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

/**
 * Task that sends a score to the score server.
 */
public final class ScoreSubmitTask implements Runnable {
    public final SIActivity activity;
    public final int score;
    public final String playerName;
    public final String playerId;
    public final String token;
    public final String language;
    public final String model;
    public final String osVersion;
    public final String appVersion;
    public final int mode;
    public final String hash;

    public ScoreSubmitTask(SIActivity activity, int score, String playerName, String playerId, String token,
                           String language, String model, String osVersion, String appVersion,
                           int mode, String hash) {
        this.activity = activity;
        this.score = score;
        this.playerName = playerName;
        this.playerId = playerId;
        this.token = token;
        this.language = language;
        this.model = model;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
        this.mode = mode;
        this.hash = hash;
    }

    @Override
    public final void run() {
        int rotation = SIActivity.displayRotation;

        activity.getClass();
        String auth_1 = String.valueOf(score);
        // The reciprocal of the tilt as text: a tilt of 0.5 gives "2.0". A tilt of zero gives
        // "Infinity", because float division does not throw.
        String auth2 = String.valueOf(1.0f / SIActivity.sensorTilt);
        // This local shadows the mode field, which is why the right-hand side reads this.mode.
        String mode = String.valueOf(this.mode);

        // The keys and their order make up the body the server receives, so renaming or reordering
        // them changes the request.
        ArrayList<Pair<String, String>> data = new ArrayList<>();
        data.add(new Pair<>("p1", auth_1));
        data.add(new Pair<>("p2", playerName));
        data.add(new Pair<>("p3", playerId));
        data.add(new Pair<>("p4", token));
        data.add(new Pair<>("p5", language));
        data.add(new Pair<>("p6", auth2));
        data.add(new Pair<>("p7", model));
        data.add(new Pair<>("p8", osVersion));
        data.add(new Pair<>("p9", appVersion));
        data.add(new Pair<>("p10", mode));
        data.add(new Pair<>("p11", hash));

        try {
            URL url = new URL(GameUtils.serverUrl("https://www.scores.example/cosmicwars/s30.php"));
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestProperty("User-Agent", "");
            conn.setRequestMethod("POST");
            conn.setDoOutput(true);

            OutputStreamWriter wr = new OutputStreamWriter(conn.getOutputStream());

            String post_data = GameUtils.encodeParams(data);
            wr.write(post_data);

            // The body must be flushed and closed before getResponseCode, which completes the
            // request and reads the status.
            wr.flush();
            wr.close();
            if (conn.getResponseCode() != 200) {
                // Toasts must be shown on the UI thread, so the message is posted there.
                activity.runOnUiThread(() -> Toast.makeText(activity, "Server error...", Toast.LENGTH_SHORT).show());
            }
            conn.disconnect();

        } catch (Exception e) {
            // Any exception, including a network failure, is only printed, and the user sees no
            // message.
            e.printStackTrace();
        }
    }
}
