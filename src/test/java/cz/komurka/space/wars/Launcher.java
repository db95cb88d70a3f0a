/*
 * Drives the app from a text script inside one Robolectric test. run prepares the local server,
 * media info, sensor and activity, and then handles one line at a time: command acts on the
 * renderer, sensors, dialogs or views, idle lets the main looper and other threads run, and show
 * prints state and visible texts. Views are looked up in the latest showing dialog, or else in the
 * activity window, by depth-first walks. lastToast is carried from one step to the next, so each
 * new toast prints once.
 */
package cz.komurka.space.wars;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.FileReader;
import java.time.Duration;

import app.render.GameRenderer;
import app.render.GameUtils;
import app.render.Sprite;
import app.render.TextureId;
import server.GameServer;

/**
 * Starts the game under Robolectric and plays the host: GL surface and frames, touches, keys, tilt
 * readings, loopers. Reads one command a line from the file named by -Dscript (else the commands of
 * -Dcommands, separated by ';') and prints what the screen shows after each. Not a test: run it with
 * mvn -q test -Dtest=Launcher -Dscript=FILE
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
    SIActivity activity;
    GameServer server;
    Object lastToast;

    @Test
    public void run() throws Exception {
        server = GameServer.start(0);
        GameUtils.serverBase = server.base;
        // Every media source reports a 60000 ms duration and no prepare delay. Robolectric's media
        // player needs such info before a source can be prepared.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        SensorManager sensors = (SensorManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        // Robolectric's sensor manager starts with no sensors, so an accelerometer is added before
        // the activity is built and looks one up.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        activity = Robolectric.buildActivity(SIActivity.class).setup().get();
        // The renderer is driven by hand, created first and then sized to the GL view; frames come
        // only from the frame command.
        activity.renderer.onSurfaceCreated(null, null);
        activity.renderer.onSurfaceChanged(null, activity.glView.getWidth(), activity.glView.getHeight());
        idle(300);
        String script = System.getProperty("script");
        // A -Dscript file takes precedence over -Dcommands, whose ';' become line breaks, so
        // -Dcommands="tap BtnExit;click yes" runs two commands. With neither property set, nothing
        // is read.
        BufferedReader in = new BufferedReader(script == null
                ? new java.io.StringReader(System.getProperty("commands", "").replace(';', '\n')) : new FileReader(script));
        for (String line; (line = in.readLine()) != null; ) {
            if (line.isBlank() || line.startsWith("#")) continue;
            System.out.println("> " + line);
            // Splits into the verb and the rest of the line, so "post bob hi there" gives {"post",
            // "bob hi there"}.
            command(line.trim().split("\\s+", 2), sensors);
            // Each command gets 1.5 s of wall time for posted work and the server thread before
            // the screen is printed.
            idle(1500);
            show();
        }
        server.stop();
    }

    void command(String[] c, SensorManager sensors) throws Exception {
        // With no argument, arg is empty and a holds one empty string, so tilt and gameover then
        // throw NumberFormatException.
        String arg = c.length > 1 ? c[1] : "";
        String[] a = arg.split("\\s+");
        switch (c[0]) {
            case "frame": for (int i = 0; i < (arg.isEmpty() ? 1 : Integer.parseInt(arg)); i++) activity.renderer.onDrawFrame(null); break;
            case "tap": tap(TextureId.valueOf(arg)); break;
            case "tilt": shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setTimestamp(SystemClock.elapsedRealtimeNanos())
                    .setValues(new float[]{Float.parseFloat(a[0]), Float.parseFloat(a[1]), Float.parseFloat(a[2])}).build()); break;
            case "rotate": SIActivity.screenRotation = Integer.parseInt(arg); break;
            case "back": activity.onBackPressed(); break;
            case "gameover": activity.gameOver(Integer.parseInt(a[0]), Integer.parseInt(a[1])); break;
            case "click": click(root(), arg); break;
            case "type": ((EditText) find(root(), EditText.class)).setText(arg); break;
            case "tab": ((TabLayout) find(root(), TabLayout.class)).getTabAt(Integer.parseInt(arg)).select(); break;
            case "swipe": ((ViewPager2) find(root(), ViewPager2.class)).setCurrentItem(Integer.parseInt(arg)); break;
            // The first word is the nick and the rest is the text, so "post bob hi there" adds
            // {"bob", "hi there"}. The add holds the server's monitor.
            case "post": synchronized (server) { server.messages.add(new String[]{a[0], arg.substring(a[0].length()).trim()}); } break;
            case "status": server.failStatus = Integer.parseInt(arg); break;
            case "wait": idle(Integer.parseInt(arg)); break;
            default: System.out.println("unknown command; commands: frame [n], tap <TextureId>, tilt x y z, rotate r, back,"
                    + " gameover altitude score, click label, type text, tab n, swipe n, post nick text, status code (0 = normal), wait ms");
        }
    }

    /**
     * Sends an ACTION_UP, with no ACTION_DOWN before it, at the pixel centre of every title sprite
     * of that kind.
     */
    void tap(TextureId kind) {
        GameRenderer r = activity.renderer;
        for (int i = 0; i < r.title.children.size(); i++) {
            Sprite s = r.title.get(i);
            if (s.kind == kind) {
                View v = activity.glView;
                // Maps GL coordinates to pixels with y flipped. For example, width 800, height
                // 480, ratio 1.5, s.x 0.75 and s.y 0.5 give x = (0.5+1)/2*800 = 600 and y =
                // 0.5/2*480 = 120.
                float x = (s.x / r.ratio + 1) / 2 * v.getWidth(), y = (1 - s.y) / 2 * v.getHeight();
                v.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    View root() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d.getWindow().getDecorView() : activity.getWindow().getDecorView();
    }

    static View find(View v, Class<?> type) {
        // Searches depth-first in child order. isShown also needs every ancestor to be visible, so
        // views in hidden containers are skipped. Returns null when nothing matches.
        if (type.isInstance(v) && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) return f;
            }
        }
        return null;
    }

    static boolean click(View v, String label) {
        // Buttons must match the whole label, ignoring case, while other clickable TextViews match
        // a case-sensitive prefix. A Button that fails the first test can still match the second,
        // since a Button is a TextView.
        if (v instanceof Button && v.isShown() && ((Button) v).getText().toString().equalsIgnoreCase(label)) return v.performClick();
        if (v instanceof TextView && v.isShown() && v.hasOnClickListeners() && ((TextView) v).getText().toString().startsWith(label)) return v.performClick();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                // Stops at the first performClick that reports a handled click. The click command
                // ignores a false result, so a wrong label does nothing.
                if (click(((ViewGroup) v).getChildAt(i), label)) return true;
            }
        }
        return false;
    }

    void idle(long ms) throws InterruptedException {
        // Each pass advances the main looper clock by 20 ms and sleeps 20 ms so that other threads
        // can run. The bound is wall time, so idle(1500) makes at most about 75 passes.
        for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    void show() {
        StringBuilder s = new StringBuilder();
        s.append("gameState=").append(GameRenderer.gameState).append(" tilt=").append(java.util.Arrays.toString(activity.tiltValues))
                .append(" tiltSpeed=").append(SIActivity.tiltSpeed).append(" titleMusic=").append(activity.titleMusic.isPlaying() ? "playing" : "paused")
                .append(" gameMusic=").append(activity.gameMusic.isPlaying() ? "playing" : "paused")
                .append(" banner=").append(SIActivity.adView.getVisibility() == View.VISIBLE ? "shown" : "hidden")
                .append(" clicks played=").append(shadowOf(activity.soundPool).getResourcePlaybacks(R.raw.click).size())
                .append(" touchActive=").append(activity.touchActive);
        System.out.println(s);
        StringBuilder texts = new StringBuilder();
        texts(activity.getWindow().getDecorView(), texts);
        if (texts.length() > 0) System.out.println("screen:" + texts);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) {
            StringBuilder dt = new StringBuilder();
            texts(d.getWindow().getDecorView(), dt);
            System.out.println("dialog:" + dt);
        }
        if (ShadowToast.getLatestToast() != lastToast) System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        lastToast = ShadowToast.getLatestToast();
        if (activity.isFinishing()) System.out.println("the activity is finishing");
    }

    static void texts(View v, StringBuilder out) {
        // Skips hidden views and any ViewPager2 page (a child of its inner RecyclerView) that is
        // not on screen, so only the current page prints.
        if (!v.isShown() || v.getParent() instanceof RecyclerView && ((View) v.getParent()).getParent() instanceof ViewPager2
                && !v.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (v instanceof RecyclerView && !(v.getParent() instanceof ViewPager2)) {
            // Measuring other RecyclerViews at 800 px wide and up to 2000 px tall, then laying
            // them out, makes them create their item views so the walk can read them.
            v.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST));
            v.layout(0, 0, 800, v.getMeasuredHeight());
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // Buttons print as [text], EditTexts as {text} and other text views after " | ", with
            // line breaks turned into spaces, for example " | Score: 500 [OK]".
            out.append(v instanceof Button ? " [" : v instanceof EditText ? " {" : " | ").append(((TextView) v).getText().toString().replace("\n", " "))
                    .append(v instanceof Button ? "]" : v instanceof EditText ? "}" : "");
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }
}
