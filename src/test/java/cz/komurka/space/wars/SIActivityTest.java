/*
 * Each test builds the activity the way the app runs. start adds an accelerometer and media info,
 * sets the activity up, hands the renderer its surface by hand and idles. The tests then drive the
 * activity by touches, sensor events, back presses and dialog buttons, and check game state,
 * music, sprites and ads. idle and click advance Robolectric's main looper, which is where posted
 * work and the ad loads run.
 */
package cz.komurka.space.wars;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.google.ads.mediation.d_2;
import com.google.android.gms.ads.MobileAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSensor;

import java.time.Duration;

import app.render.GameRenderer;
import app.render.GameUtils;
import app.render.Sprite;
import app.render.Sprite2;
import app.render.TextureId;

/** The title screen, tilt, sound, dialogs and ads through the activity as the game starts it. */
@RunWith(RobolectricTestRunner.class)
public class SIActivityTest {
    SIActivity activity;
    SensorManager sensors;

    @Before
    public void start() {
        // hasSensor is static and outlives a single test, so it is set back to null before the
        // activity is rebuilt.
        GameUtils.hasSensor = null;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        activity = Robolectric.buildActivity(SIActivity.class).setup().get();
        activity.renderer.onSurfaceCreated(null, null);
        activity.renderer.onSurfaceChanged(null, activity.glView.getWidth(), activity.glView.getHeight());
        idle();
    }

    void idle() {
        // 50 passes of 20 ms give 1 s on the looper clock and about 0.5 s of real sleep for other
        // threads.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    void tap(TextureId kind) {
        for (int i = 0; i < activity.renderer.title.children.size(); i++) {
            Sprite s = activity.renderer.title.get(i);
            if (s.kind == kind) {
                // Calls onTitleTouch directly at the sprite's pixel centre, skipping the GL view's
                // touch dispatch that Launcher goes through.
                activity.onTitleTouch((s.x / activity.renderer.ratio + 1) / 2 * activity.glView.getWidth(), (1 - s.y) / 2 * activity.glView.getHeight());
            }
        }
    }

    static void click(int which) {
        // Presses a button of the newest AlertDialog and then runs the tasks that the press
        // posted.
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void titleScreenLoadsAtlasesAndDrawsSprites() {
        GameRenderer r = activity.renderer;
        assertEquals(2, GameRenderer.gameState);
        for (String atlas : new String[]{"loading", "titleatlas", "gameatlas", "infoatlas", "waitplease"}) {
            // GL texture names are above zero, so each atlas must hold a real texture name after
            // setup.
            assertTrue(atlas, r.renderConfig.getTexture(atlas).handles[0] > 0);
        }
        assertEquals(r.renderConfig.getTexture("titleatlas").handles[0], r.title.get(1).textureId);
        for (int i = 0; i < 3; i++) r.onDrawFrame(null);
        int active = 0;
        for (Object p : r.stars.particles) active += ((Sprite2) p).active ? 1 : 0;
        // After three frames exactly three star particles are active, and they are drawn from the
        // game atlas.
        assertEquals(3, active);
        assertEquals(r.renderConfig.getTexture("gameatlas").handles[0], ((Sprite2) r.stars.particles.get(0)).textureId);
    }

    @Test
    public void tiltReadingsReachTheActivityWhileResumed() {
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{3, 6, 9}).build());
        // The y reading comes out with its sign flipped, while x and z pass through unchanged.
        assertArrayEquals(new float[]{3, -6, 9}, activity.tiltValues, 0);
        assertEquals(-1, SIActivity.tiltSpeed, 0);
        activity.onPause();
        assertFalse(shadowOf(sensors).hasListener(GameUtils.tiltListener));
    }

    @Test
    public void startPlaysClickAndSwapsMusic() {
        assertTrue(activity.titleMusic.isPlaying());
        // A lone ACTION_UP at (400, 100) on the GL view is the touch this test expects to start
        // the game.
        activity.glView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 400, 100, 0));
        // The click sound may take several looper rounds, so up to 20 idle calls (20 s on the
        // looper clock) are tried before the assertion.
        for (int i = 0; i < 20 && !shadowOf(activity.soundPool).wasResourcePlayed(R.raw.click); i++) idle();
        assertTrue(shadowOf(activity.soundPool).wasResourcePlayed(R.raw.click));
        assertEquals(1, GameRenderer.gameState);
        assertTrue(activity.gameMusic.isPlaying());
        assertFalse(activity.titleMusic.isPlaying());
    }

    @Test
    public void dialogButtons() {
        activity.startGame();
        activity.onBackPressed();
        click(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(1, GameRenderer.gameState);
        activity.onBackPressed();
        click(DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, GameRenderer.gameState);
        assertTrue(activity.titleMusic.isPlaying());
        assertEquals(View.VISIBLE, SIActivity.adView.getVisibility());

        activity.gameOver(100, 500);
        // With adLoader cleared, this checks the positive button's path when no ad can be shown.
        activity.adLoader = null;
        click(DialogInterface.BUTTON_POSITIVE);
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(6, GameRenderer.gameState);
        activity.gameOver(100, 500);
        // The negative button opens a second dialog, whose own negative button closes it and
        // returns to the state the activity had after setup.
        click(DialogInterface.BUTTON_NEGATIVE);
        AlertDialog nick = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(nick.isShowing());
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(nick.isShowing());
        assertEquals(2, GameRenderer.gameState);

        // The exit sprite opens a confirmation, and only its positive button finishes the
        // activity.
        tap(TextureId.BtnExit);
        click(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        tap(TextureId.BtnExit);
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void adsLoadAndRewardLetsThePlayerGoOn() {
        // MobileAds.initialize here only counts calls, so a count above zero means it ran at least
        // once.
        assertTrue(MobileAds.initialized > 0);
        assertEquals(View.VISIBLE, SIActivity.adView.getVisibility());
        assertNotNull(activity.interstitialAd);
        assertTrue(activity.adLoader.c.w instanceof d_2);
        // The shown object is kept so the test can prove that a different adLoader is in place
        // after the ad closes.
        Object shown = activity.adLoader;
        activity.startGame();
        activity.gameOver(10, 20);
        click(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.touchActive);
        assertEquals(1, GameRenderer.gameState);
        assertNotSame(shown, activity.adLoader);
    }
}
