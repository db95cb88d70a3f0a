/*
 * Runs the game against a local GameServer and checks score submission, the four-page score board
 * and the chat end to end. GameServerCase starts the server before each test, points
 * GameUtils.serverBase at it, and only then builds SIActivity; after the test it stops the server
 * and clears the base. Network work finishes off the main thread, so tests call await, which keeps
 * idling the main looper until a condition holds. The server's scores and messages lists are
 * locked on the server wherever the tests read or add to them while requests may still run.
 */
package app.render;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.k0_2;

import com.google.android.material.textfield.p_2;

import cz.komurka.space.wars.R;
import cz.komurka.space.wars.SIActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Clock;
import java.time.Duration;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import server.GameServer;
import storage.DbHelper;

/** The game started against a stand-in game server on this machine. */
abstract class GameServerCase {
    GameServer server;
    SIActivity activity;

    @Before
    public void start() throws IOException {
        server = GameServer.start(0);
        // Set before the activity is built so that requests made during setup already go to this
        // server.
        GameUtils.serverBase = server.base;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        activity = Robolectric.buildActivity(SIActivity.class).setup().get();
    }

    @After
    public void stop() {
        server.stop();
        // Cleared so a later test cannot reach a stopped server through the static.
        GameUtils.serverBase = null;
    }

    /** Idles the main looper until done holds, for 10 s at most. */
    static void await(BooleanSupplier done) {
        // Each pass checks done first and fails once 10 s of wall time have gone. It then advances
        // the main looper's clock by 50 ms, running what falls due, and sleeps 5 ms of real time
        // so background threads can progress.
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(5); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }
}

/** Score submission, the score board and the chat through SIActivity against the stand-in game server. */
@RunWith(RobolectricTestRunner.class)
public class ScoreAndChatTest extends GameServerCase {

    int submitted() {
        // Locked on the server because its request threads add to scores while the test reads the
        // list.
        synchronized (server) { return server.scores.size(); }
    }

    static View find(View v) {
        // Searches depth-first: children are searched before the view itself and the first
        // EditText found wins; returns null when there is none.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return v instanceof EditText ? v : null;
    }

    void submit(String nick) {
        // The game-over dialog's negative button leads on to the nick dialog, which appears only
        // after the main looper has run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) find(dialog.getWindow().getDecorView())).setText(nick);
        // Idling after the positive click runs the handlers that start the upload; the upload
        // itself is waited for with await.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void gameOverSubmitsTheScore() {
        // The sent fields show the argument order: p10 gets the first argument, 120, and p1 gets
        // the second, the score 4500.
        activity.gameOver(120, 4500);
        submit("Ann");
        await(() -> submitted() == 1);
        Map<String, String> sent = server.scores.get(0);
        DbHelper db = new DbHelper(activity);
        // The device id lives in the settings table. 36 characters is the length of a textual
        // UUID, and the second submission sends the same id, so it is made once and reused.
        String uuid = db.getSetting("", "deviceuuid").toString();
        assertEquals(36, uuid.length());
        assertEquals(uuid, sent.get("p5"));
        assertEquals("Ann", sent.get("p2"));
        assertEquals("4500", sent.get("p1"));
        assertEquals("120", sent.get("p10"));
        // A successful submission also remembers the nick and stores the score locally.
        assertEquals("Ann", GameUtils.getLastNick(activity));
        assertEquals(4500, ((ScoreEntry) db.queryScores().get(0)).score);

        activity.gameOver(80, 900);
        submit("Bob");
        await(() -> submitted() == 2);
        assertEquals(uuid, server.scores.get(1).get("p5"));
        assertEquals(2, db.queryScores().size());

        // With the server answering 500, the player sees the server error toast and no third row
        // is recorded.
        server.failStatus = 500;
        activity.gameOver(10, 20);
        submit("Bob");
        await(() -> "Server error...".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, submitted());
    }

    /**
     * Adds a server-side row directly, with score, nick, country and a timestamp relative to the
     * fixed clock.
     */
    void seed(String nick, int score, LocalDateTime at) {
        Map<String, String> row = new HashMap<>();
        row.put("p1", "" + score);
        row.put("p2", nick);
        row.put("p11", "CZ");
        row.put("at", at.toString());
        synchronized (server) { server.scores.add(row); }
    }

    static List<String> rows(ScoresFragment page) {
        List<String> rows = new ArrayList<>();
        for (Object e : page.adapter.scores) rows.add(((ScoreEntry) e).name + " " + ((ScoreEntry) e).score);
        return rows;
    }

    @Test
    public void scoreBoardShowsFourPages() {
        LocalDateTime now = LocalDateTime.of(2024, 5, 20, 12, 0);
        // A fixed server clock keeps the day, month and lifetime windows steady. Bob and Ann fall
        // in today; Cid, 18 days back, counts only for the month and lifetime; Dan, 5 months back,
        // counts only for lifetime.
        server.clock = Clock.fixed(now.atZone(ZoneId.systemDefault()).toInstant(), ZoneId.systemDefault());
        seed("Bob", 900, now.minusHours(2));
        seed("Ann", 1200, now.minusHours(1));
        seed("Cid", 5000, now.minusDays(18));
        seed("Dan", 7000, now.minusMonths(5));
        DbHelper db = new DbHelper(activity);
        // Local data for the fourth page: Bob as the saved nick, one local score of 300 and 7
        // games played.
        db.putSetting("Bob", "lastNick", "String");
        db.addScore("Bob", 300, "2024-05-01 10:00:00", "3.0", "CZ");
        SIActivity.gameEngine.gamesPlayed = 7;

        activity.openScores();
        ScoreBoardLoader board = activity.controlsOverlay;
        // The layout shows and all four pages exist before the first page has its adapter, hence
        // the second wait.
        await(() -> board.scoreLayout.getVisibility() == View.VISIBLE && board.pagerAdapter.items.size() == 4);
        await(() -> ((ScoresFragment) board.pagerAdapter.items.get(0)).adapter != null);
        assertEquals(4, board.tabLayout.getTabCount());
        assertEquals(0, board.tabLayout.getSelectedTabPosition());
        ScoresFragment daily = (ScoresFragment) board.pagerAdapter.items.get(0);
        assertEquals(List.of("Ann 1200", "Bob 900"), rows(daily));
        // Bob's best daily position is 2, behind Ann's 1200.
        assertEquals("your best position:\n\n2", daily.leftView.getText().toString());

        board.tabLayout.getTabAt(1).select();
        ScoresFragment monthly = (ScoresFragment) board.pagerAdapter.items.get(1);
        // The month's list arrives only after its tab is selected, so the wait covers both the
        // download and the page being bound to that list.
        await(() -> board.monthlyScores != null && monthly.rightView != null && monthly.adapter.scores == board.monthlyScores);
        assertEquals(1, board.pager.getCurrentItem());
        assertEquals(List.of("Cid 5000", "Ann 1200", "Bob 900"), rows(monthly));
        assertEquals("best of\n" + now.getMonth().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.ENGLISH), monthly.rightView.getText().toString());
        // Cid's 5000 pushes Bob down to position 3 for the month.
        assertEquals("your best position:\n\n3", monthly.leftView.getText().toString());

        // Moving the pager must also select the matching tab, the reverse of the tab-to-pager
        // check above.
        board.pager.setCurrentItem(2);
        ScoresFragment lifetime = (ScoresFragment) board.pagerAdapter.items.get(2);
        await(() -> board.totalPlayed == 4 && lifetime.rightView != null && lifetime.adapter.scores == board.lifetimeScores);
        assertEquals(2, board.tabLayout.getSelectedTabPosition());
        assertEquals(List.of("Dan 7000", "Cid 5000", "Ann 1200", "Bob 900"), rows(lifetime));
        // The lifetime page counts 4 played games, one per seeded server row, while the page below
        // shows the local 7.
        assertEquals("played games\n\n4", lifetime.rightView.getText().toString());

        board.tabLayout.getTabAt(3).select();
        ScoresFragment yours = (ScoresFragment) board.pagerAdapter.items.get(3);
        await(() -> yours.rightView != null);
        assertEquals(List.of("Bob 300"), rows(yours));
        assertEquals("played games\n\n7", yours.rightView.getText().toString());
    }

    static p_2 messages(k0_2 chat) {
        return (p_2) chat.h;
    }

    @Test
    public void chatSendsAndRefreshes() {
        synchronized (server) { server.messages.add(new String[]{"Zed", "hello"}); }
        activity.openTrollBox();
        k0_2 chat = activity.loadingOverlay;
        // Waits until the seeded message is listed and view d is visible; view e is expected to be
        // gone by then.
        await(() -> messages(chat).getCount() == 1 && ((View) chat.d).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, ((View) chat.e).getVisibility());
        // The nick is saved after the chat has opened, so send must read it at the time of
        // sending.
        new DbHelper(activity).putSetting("Ann", "lastNick", "String");

        ((EditText) chat.g).setText("hi all");
        activity.findViewById(R.id.btnSend).performClick();
        // The field is cleared on the click itself, before the server replies.
        assertEquals("", ((EditText) chat.g).getText().toString());
        await(() -> messages(chat).getCount() == 2);
        // The sent message comes back second, as the pair of nick and text.
        assertArrayEquals(new String[]{"Ann", "hi all"}, messages(chat).getItem(1));

        synchronized (server) { server.messages.add(new String[]{"Yoyo", "meanwhile"}); }
        // Refresh picks up a message that reached the server from elsewhere.
        activity.findViewById(R.id.btnRefresh).performClick();
        await(() -> messages(chat).getCount() == 3);
        assertEquals("meanwhile", messages(chat).getItem(2)[1]);
    }
}
