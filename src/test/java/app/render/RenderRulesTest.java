/*
 * Checks with Robolectric the rules behind tilt steering, sprite drawing, particle reuse, the
 * title banner and the ad callbacks. Several tests go through static state shared with the game:
 * GameUtils.activity, SIActivity.screenRotation and GameRenderer.gameState. A test that changes
 * one of these either restores it or sets it before each use. The rendering tests build a
 * GameRenderer without a view, register textures by hand, then read the matrix and buffer that
 * draw leaves on the renderer.
 */
package app.render;

import static org.junit.Assert.*;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.opengl.Matrix;
import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.ea;
import com.google.android.gms.internal.ads.op;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import cz.komurka.space.wars.SIActivity;

/** The rules that the title screen, tilt control and ads rest on. */
@RunWith(RobolectricTestRunner.class)
public class RenderRulesTest {
    static SIActivity activity() {
        // Robolectric's MediaPlayer shadow rejects a data source it has no info for, so every
        // source gets a 60000 ms track with no preparation delay before the activity starts any
        // sound.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // setup drives the activity through create, start and resume, so the views and statics the
        // tests read afterwards already exist on return.
        return Robolectric.buildActivity(SIActivity.class).setup().get();
    }

    @Test
    public void tiltAxesFollowTheScreenRotation() {
        SIActivity activity = activity();
        // tiltListener writes into the activity held here, as the tiltValues assertion shows, so
        // this must point at this instance before the first event.
        GameUtils.activity = activity;
        SensorEvent event = SensorEventBuilder.newBuilder(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER), new float[]{1, 2, 3}).build();
        // Rows are the mapped (x, y, z) for raw (1, 2, 3) at rotations 0 to 3: (x, -y), (-y, -x),
        // (-x, y) and (y, x), with z always passed through unchanged.
        float[][] expected = {{1, -2, 3}, {-2, -1, 3}, {-1, 2, 3}, {2, 1, 3}};
        for (int rotation = 0; rotation < 4; rotation++) {
            SIActivity.screenRotation = rotation;
            GameUtils.tiltListener.onSensorChanged(event);
            assertArrayEquals("rotation " + rotation, expected[rotation], activity.tiltValues, 0);
            // tiltSpeed is the mapped x divided by -3; at rotation 1 that is -2 / -3, about 0.667.
            assertEquals(expected[rotation][0] / -3f, SIActivity.tiltSpeed, 1e-6);
        }
        // Restores the default rotation so later tests in the same run do not inherit it.
        SIActivity.screenRotation = 0;
    }

    @Test
    public void spriteDrawModesBuildTheViewMatrix() {
        GameRenderer renderer = new GameRenderer(null);
        renderer.renderConfig.textures.put("loading", new BitmapTexture("loading", new int[]{5}));
        RectSprite sprite = new RectSprite(renderer, TextureId.Loading, 0.5f, 0.25f, 2, 4);
        assertEquals(5, sprite.textureId);
        sprite.textureId = 7;
        sprite.angle = 90;
        float[] expected = new float[16];
        // The expected mode-0 matrix translates to (x, y), then scales by half the width and
        // height: 2 / 2 = 1 and 4 / 2 = 2. The 90 degree angle is ignored in this mode.
        Matrix.setIdentityM(expected, 0);
        Matrix.translateM(expected, 0, 0.5f, 0.25f, 0);
        Matrix.scaleM(expected, 0, 1, 2, 1);
        sprite.draw(renderer);
        assertArrayEquals(expected, renderer.viewMatrix, 1e-6f);
        assertEquals(7, renderer.shadowLevel);

        // Mode 1 adds the rotation by angle about z after the translate and scale, so the expected
        // matrix is the mode-0 one times a 90 degree rotation.
        sprite.posRefMode = 1;
        sprite.draw(renderer);
        float[] rotated = new float[16], rotation = new float[16];
        Matrix.setRotateM(rotation, 0, 90, 0, 0, 1);
        Matrix.multiplyMM(rotated, 0, expected, 0, rotation, 0);
        assertArrayEquals(rotated, renderer.viewMatrix, 1e-6f);

        sprite.posRefMode = 2;
        sprite.draw(renderer);
        // Rotated about (0, -2.25) and scaled; x and y are not applied.
        assertEquals(-2.25f, renderer.viewMatrix[12], 1e-5f);
        assertEquals(-4.5f, renderer.viewMatrix[13], 1e-5f);

        // A negative scaleX and an invisible sprite must both leave the view matrix exactly as the
        // mode-2 draw left it.
        float[] before = renderer.viewMatrix.clone();
        sprite.scaleX = -1;
        sprite.draw(renderer);
        sprite.scaleX = 1;
        sprite.visible = false;
        sprite.draw(renderer);
        assertArrayEquals(before, renderer.viewMatrix, 0);

        renderer.renderConfig.textures.put("infoatlas", new BitmapTexture("infoatlas", new int[]{9}));
        RectSprite touch = new RectSprite(renderer, TextureId.InfoTouch, 0, 0, 1, 1);
        // Moving the buffer off zero shows that drawing an InfoTouch sprite rewinds
        // infoTouchBuffer to 0.
        renderer.infoTouchBuffer.position(4);
        touch.draw(renderer);
        assertEquals(0, renderer.infoTouchBuffer.position());
    }

    @Test
    public void particleSpawnReusesTheFirstInactiveAndNeverGrows() {
        ParticleSystem system = new ParticleSystem();
        GameRenderer renderer = new GameRenderer(null);
        renderer.renderConfig.textures.put("gameatlas", new BitmapTexture("gameatlas", new int[]{3}));
        for (int i = 0; i < 2; i++) {
            AtlasSprite particle = new AtlasSprite(renderer, 1, 2, 0, 0, 1, 1, 16);
            particle.active = false;
            system.add(particle);
        }
        // spawn takes the first inactive particle, marks it active and sets its position and
        // animType from the arguments; the second particle stays inactive.
        system.spawn(1, 2, 3);
        Sprite2 first = (Sprite2) system.particles.get(0);
        assertTrue(first.active);
        assertEquals(1, first.posX, 0);
        assertEquals(3, first.animType);
        assertFalse(((Sprite2) system.particles.get(1)).active);
        system.spawn(4, 5, 3);
        // With both particles active, the third spawn is dropped: the list keeps two entries and
        // particle 1 keeps the posX from the second spawn.
        system.spawn(6, 7, 3);
        assertEquals(2, system.particles.size());
        assertEquals(4, ((Sprite2) system.particles.get(1)).posX, 0);
    }

    @Test
    public void bannerShowsOnlyOnTheTitle() {
        activity();
        BannerAdListener listener = new BannerAdListener();
        // Only state 2 may show the banner; every other state must hide it with GONE, not
        // INVISIBLE.
        for (int state : new int[]{1, 2, 6, 7}) {
            GameRenderer.gameState = state;
            listener.l();
            assertEquals("state " + state, state == 2 ? View.VISIBLE : View.GONE, SIActivity.adView.getVisibility());
        }
    }

    @Test
    public void adCallbacksKeepOrClearTheirAds() {
        SIActivity activity = activity();
        // Baseline of the initialization count, since the activity's own setup may already have
        // raised it.
        int setUps = MobileAds.initialized;
        activity.adsManager.updated = false;
        // With updated false, a failed load must not initialize ads again; with updated true, even
        // a null error leads to exactly one more initialization.
        new AdErrorHandler(activity).onAdLoadFailed(new k2.b_2(3, "no consent"));
        assertEquals(setUps, MobileAds.initialized);
        activity.adsManager.updated = true;
        new AdErrorHandler(activity).onAdLoadFailed(null);
        assertEquals(setUps + 1, MobileAds.initialized);

        // Failed loads drop what was held, leaving interstitialAd and adLoader null.
        new InterstitialLoadCallback(activity).f(new t3.g_2("none"));
        assertNull(activity.interstitialAd);
        new RewardedLoadCallback(activity).f(new t3.g_2("none"));
        assertNull(activity.adLoader);

        activity.touchActive = false;
        // Touch input comes back both when ea wraps null and when the wrapped item's b throws
        // RemoteException, so neither a missing nor a failing reward leaves touch off.
        new RewardListener(activity).b(new ea(null));
        assertTrue(activity.touchActive);
        activity.touchActive = false;
        new RewardListener(activity).b(new ea(new op(1, "coins") {
            @Override
            public int b() throws RemoteException {
                throw new RemoteException("gone");
            }
        }));
        assertTrue(activity.touchActive);
    }
}
