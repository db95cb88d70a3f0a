/*
 * Runs the game's screen flow. onCreate builds sound, music, the GL view with its renderer and a
 * bottom banner, and shows the title with GameRenderer.gameState set to 2. Touches on the title go
 * through onTitleTouch to the score board, the chat panel, the exit dialog or startGame. gameOver
 * records the result in the static gameEngine and offers a rewarded continue, and returnToMenu
 * asks for a nick before going back. The gameState value shared with GameRenderer decides what
 * touches and the back key do, while the lifecycle methods pause and resume rendering, the tilt
 * listener and music.
 */
package cz.komurka.space.wars;

import android.app.Activity;
import android.app.AlertDialog;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.opengl.GLSurfaceView;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.k0_2;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.aq;

import app.render.ActivityTask;
import app.render.AdErrorHandler;
import app.render.BannerAdListener;
import app.render.DialogActionListener;
import app.render.DialogCloseListener;
import app.render.GameEngine;
import app.render.GameRenderer;
import app.render.GameUtils;
import app.render.InterstitialLoadCallback;
import app.render.RewardedLoadCallback;
import app.render.ScoreBoardLoader;
import app.render.ScoreSubmitListener;
import app.render.SensorTarget;
import app.render.SoundPlayTask;
import app.render.TextureId;
import k2.ConsentInformation;

/**
 * The game's activity: the GL view with its renderer on the title screen, sound and music, the
 * tilt sensor, ads, dialogs, and the score board and chat screens.
 */
public class SIActivity extends FragmentActivity implements SensorTarget {
    public static String deviceModel = Build.MODEL;
    /**
     * Read once in onCreate; both fields start with the same value.
     */
    public static int displayRotation;
    public static int screenRotation;
    /**
     * gameOver overwrites this with the last score.
     */
    public static int selectedLevel = 1;
    /**
     * Static, so the games count and the last result outlive a re-created activity; maybeShowAd
     * reads gamesPlayed.
     */
    public static GameEngine gameEngine = new GameEngine();
    /**
     * Hidden by startGame during play and shown again by returnToMenu.
     */
    public static AdView adView;
    /** Tilt sensitivity. */
    public static float sensorTilt = 0.5f;
    public static float tiltSpeed;

    public Activity activity;
    public final float[] tiltValues = new float[3];
    public SoundPool soundPool;
    public int clickSound;
    public MediaPlayer titleMusic;
    public MediaPlayer gameMusic;
    public GLSurfaceView glView;
    public GameRenderer renderer;
    public FrameLayout mainLayout;
    public ConsentInformation adsManager;
    /**
     * Null when no interstitial is ready, including right after one has been shown.
     */
    public e4.a_2 interstitialAd;
    /**
     * d_2 sets this to null when the rewarded ad is closed.
     */
    public aq adLoader;
    /** Set when a rewarded ad's reward lets the player carry on. */
    public boolean touchActive;
    public ScoreBoardLoader controlsOverlay;
    /**
     * Built anew each time the chat opens.
     */
    public k0_2 loadingOverlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        GameUtils.activity = this;
        displayRotation = getWindowManager().getDefaultDisplay().getRotation();
        screenRotation = displayRotation;
        // At most four sound streams play at once, tagged as game audio.
        soundPool = new SoundPool.Builder().setMaxStreams(4).setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME).build()).build();
        clickSound = soundPool.load(this, R.raw.click, 1);
        titleMusic = MediaPlayer.create(this, R.raw.title);
        titleMusic.setLooping(true);
        gameMusic = MediaPlayer.create(this, R.raw.game);
        gameMusic.setLooping(true);
        renderer = new GameRenderer(this);
        glView = new GLSurfaceView(this);
        // The renderer calls GLES20, so a 2.0 context must be requested, and this must happen
        // before setRenderer.
        glView.setEGLContextClientVersion(2);
        glView.setRenderer(renderer);
        // Only a finger lifting counts as a touch. Returning true keeps the gesture's later
        // events, ACTION_UP among them, coming to this listener, and the handling is posted so it
        // runs after this dispatch.
        glView.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                view.post(() -> onTitleTouch(event.getX(), event.getY()));
            }
            return true;
        });
        adView = new AdView(this);
        adView.listener = new BannerAdListener();
        mainLayout = new FrameLayout(this);
        mainLayout.addView(glView);
        // The banner is 150 pixels high and spans the bottom, above the GL view.
        mainLayout.addView(adView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, 150, Gravity.BOTTOM));
        // Set before the layout is shown, so the first frames draw the title.
        GameRenderer.gameState = 2;
        setContentView(mainLayout);
        adsManager = new ConsentInformation();
        // Only an error path is given here; failures go to AdErrorHandler.
        adsManager.update(error -> new AdErrorHandler(this).onAdLoadFailed(error));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // GLSurfaceView must be told of resume and pause so it restarts and stops its render
        // thread.
        glView.onResume();
        // Paired with the unregister in onPause, so no tilt events arrive while the activity is
        // hidden.
        if (GameUtils.hasSensor(this)) {
            GameUtils.sensorManager.registerListener(GameUtils.tiltListener,
                    GameUtils.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_GAME);
        }
        // Only the title music resumes here; game music stays paused until something starts it.
        if (GameRenderer.gameState == 2) {
            resumeTitleMusic(false);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        glView.onPause();
        if (GameUtils.hasSensor(this)) {
            GameUtils.sensorManager.unregisterListener(GameUtils.tiltListener);
        }
        titleMusic.pause();
        gameMusic.pause();
    }

    /** Sets up the ads once consent allows it: banner, interstitial and rewarded ad. */
    public void initMobileAds() {
        MobileAds.initialize(this);
        adView.loadAd();
        e4.a_2.load(this, new InterstitialLoadCallback(this));
        loadRewardedAd();
    }

    public void loadRewardedAd() {
        aq.load(this, new RewardedLoadCallback(this));
    }

    /** Shows the loaded interstitial when forced or on every third game, and loads the next. */
    public void maybeShowAd(boolean force) {
        // gameOver counts each game first, so an unforced ad shows after games 3, 6, 9 and so on.
        // Clearing the field makes each loaded ad show only once.
        if (interstitialAd != null && (force || gameEngine.gamesPlayed % 3 == 0)) {
            interstitialAd.show(this);
            interstitialAd = null;
            e4.a_2.load(this, new InterstitialLoadCallback(this));
        }
    }

    public void resumeTitleMusic(boolean fromStart) {
        if (fromStart) {
            titleMusic.seekTo(0);
        }
        titleMusic.start();
    }

    public void playSound(int soundId) {
        // Runs on AsyncTask's background executor, off the UI thread.
        AsyncTask.execute(new SoundPlayTask(this, soundId, 1.0f, 1.0f, 1.0f));
    }

    /** A touch on the title screen: its buttons open the score board, the chat or the exit dialog; elsewhere it starts a game. */
    public void onTitleTouch(float x, float y) {
        // A touch posted from the title may be handled after the state has changed; such touches
        // are dropped.
        if (GameRenderer.gameState != 2) {
            return;
        }
        playSound(clickSound);
        // Anything that is not one of the three buttons, a touch on empty space included, starts a
        // game.
        TextureId button = renderer.titleButtonAt(x, y, glView.getWidth(), glView.getHeight());
        if (button == TextureId.BtnInfo) {
            openScores();
        } else if (button == TextureId.BtnTrollBox) {
            openTrollBox();
        } else if (button == TextureId.BtnExit) {
            confirmExit(2);
        } else {
            startGame();
        }
    }

    public void startGame() {
        // State 1 is play, and touchActive lets d_2 resume play after a rewarded ad.
        GameRenderer.gameState = 1;
        touchActive = true;
        adView.setVisibility(View.GONE);
        titleMusic.pause();
        gameMusic.seekTo(0);
        gameMusic.start();
    }

    /** Ends the game in play with its altitude and score: offers a rewarded continue, else asks for the nick. */
    public void gameOver(int altitude, int score) {
        // Counted before anything else, so maybeShowAd sees this game.
        gameEngine.gamesPlayed++;
        gameEngine.altitude = altitude;
        gameEngine.score = score;
        selectedLevel = score;
        touchActive = false;
        // State 6 tells returnToMenu and onBackPressed that a result is waiting for a nick.
        GameRenderer.gameState = 6;
        gameMusic.pause();
        // Not cancellable, so the back key cannot close it and one of the two buttons must be
        // chosen.
        new AlertDialog.Builder(this).setMessage("Game over. Watch an ad to continue?").setCancelable(false)
                .setPositiveButton("Watch ad", new DialogActionListener(this, 4))
                .setNegativeButton("Menu", new DialogActionListener(this, 0)).show();
    }

    /** The nick dialog that submits the last game's score. */
    public void askNick() {
        EditText nick = new EditText(this);
        // Prefilled with the nick used last time.
        nick.setText(GameUtils.getLastNick(this));
        new AlertDialog.Builder(this).setMessage("Your score: " + gameEngine.score).setView(nick).setCancelable(false)
                .setPositiveButton("Submit", new ScoreSubmitListener(this, nick))
                .setNegativeButton("Cancel", new DialogCloseListener(0)).show();
    }

    /** Back to the title from the game over, the score board or the chat. */
    public void returnToMenu() {
        // Checked before gameState is overwritten below; after that the nick dialog could never be
        // offered.
        if (GameRenderer.gameState == 6) {
            askNick();
        }
        GameRenderer.gameState = 2;
        // Swaps the score or chat layout back for the GL view and banner.
        setContentView(mainLayout);
        adView.setVisibility(View.VISIBLE);
        resumeTitleMusic(false);
    }

    public void confirmExit(int mode) {
        // mode goes to DialogActionListener: 2 from the title screen, 3 from the back key.
        new AlertDialog.Builder(this).setMessage("Quit the game?")
                .setPositiveButton("Yes", new DialogActionListener(this, mode))
                .setNegativeButton("No", new DialogCloseListener(1)).show();
    }

    public void openScores() {
        // The layout is set first so the loader can find its views; the load then runs on
        // AsyncTask's background executor.
        setContentView(R.layout.scores);
        controlsOverlay = new ScoreBoardLoader(this);
        AsyncTask.execute(new ActivityTask(this, 0));
    }

    public void openTrollBox() {
        // Set before building the panel, whose constructor looks up trollBoxLayout and
        // trollBoxLoader in the current layout. The task then runs right here on the UI thread,
        // unlike in openScores.
        setContentView(R.layout.troll_box);
        loadingOverlay = new k0_2(this);
        new ActivityTask(this, 1).run();
    }

    @Override
    public void onBackPressed() {
        // During play, back asks first; the Quit answer goes to DialogActionListener with kind 1.
        if (GameRenderer.gameState == 1) {
            new AlertDialog.Builder(this).setMessage("Quit this game?")
                    .setPositiveButton("Quit", new DialogActionListener(this, 1))
                    .setNegativeButton("Continue", new DialogCloseListener(2)).show();
        } else if (GameRenderer.gameState == 6 || findViewById(R.id.scoreLayout) != null || findViewById(R.id.listView) != null) {
            returnToMenu();
        } else {
            // Otherwise the title screen is showing, so back asks whether to quit the game.
            confirmExit(3);
        }
    }
}
