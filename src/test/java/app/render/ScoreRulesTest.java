/*
 * Pins the smaller rules behind scores and chat: parsing of score lists, position lookup, row
 * binding and parameter encoding. It also covers the texts on score pages, which thread board and
 * chat work runs on, and the send and nick rules. Each test inherits a running GameServer and a
 * set-up SIActivity from GameServerCase. Some tests lay out the scores or chat views by hand so
 * one piece can be driven alone. Background work is waited for with await or by idling the main
 * looper.
 */
package app.render;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Pair;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.k0_2;

import com.google.android.material.textfield.p_2;
import com.google.gson.JsonSyntaxException;

import cz.komurka.space.wars.R;
import cz.komurka.space.wars.SIActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The rules that the scores and the chat rest on. */
@RunWith(RobolectricTestRunner.class)
public class ScoreRulesTest extends GameServerCase {
    /**
     * Score and time are fixed so the tests vary only name, date and country.
     */
    static ScoreEntry entry(String name, String date, String country) {
        ScoreEntry e = new ScoreEntry();
        e.name = name;
        e.score = 10;
        e.date = date;
        e.time = "10:00";
        e.country = country;
        return e;
    }

    @Test
    public void parseScoresReadsRowsNoticesAndRejectsTrailingContent() {
        activity.setContentView(R.layout.scores);
        ScoreBoardLoader board = new ScoreBoardLoader(activity);
        // A one-string array is a notice and null entries are skipped. Five strings make a row, in
        // the order name, score, date, time, country.
        String body = "[[\"note\"],null,[\"Ann\",\"12\",\"01.05.24\",\"10:00\",\"CZ\"]]";
        List rows = board.parseScores(body, 0);
        ScoreEntry ann = (ScoreEntry) rows.get(0);
        assertEquals(1, rows.size());
        assertEquals("Ann 12 01.05.24 10:00 CZ", ann.name + " " + ann.score + " " + ann.date + " " + ann.time + " " + ann.country);
        assertEquals("note", board.dailyNotice);
        assertNull(board.lifetimeNotice);
        // Kind 1 stores its notice in lifetimeNotice and kind 2 keeps none; the daily notice from
        // kind 0 is left as it was.
        board.parseScores(body.replace("note", "month"), 1);
        board.parseScores(body.replace("note", "dropped"), 2);
        assertEquals("note", board.dailyNotice);
        assertEquals("month", board.lifetimeNotice);
        // Empty and null bodies yield an empty list rather than an exception.
        assertTrue(board.parseScores("", 0).isEmpty());
        assertTrue(board.parseScores(null, 0).isEmpty());
        // Trailing content after the top-level array and a cut-off body must all throw
        // JsonSyntaxException rather than return part of the data.
        for (String bad : new String[]{"[] x", "[[\"a\",\"1\",\"d\",\"t\",\"c\"]] []", "[[\"a\""}) {
            assertThrows(bad, JsonSyntaxException.class, () -> board.parseScores(bad, 0));
        }
    }

    @Test
    public void findPositionIsOneBasedOnTrimmedNames() {
        ArrayList list = new ArrayList(List.of(entry(" Ann ", null, null), entry("Bob", null, null)));
        // Positions count from 1 and names are compared trimmed on both sides; -1 means not found,
        // also for a null list.
        assertEquals(1, ScoreBoardLoader.findPosition("Ann", list));
        assertEquals(2, ScoreBoardLoader.findPosition(" Bob", list));
        assertEquals(-1, ScoreBoardLoader.findPosition("Cid", list));
        assertEquals(-1, ScoreBoardLoader.findPosition("Ann", null));
    }

    static int style(TextView view) {
        // A view with no typeface set counts as normal style.
        return view.getTypeface() == null ? Typeface.NORMAL : view.getTypeface().getStyle();
    }

    @Test
    public void scoreRowsBindColoursBoldHighlightDateAndCountry() {
        List rows = List.of(entry("Ann", "01.05.24", "CZ"), entry("Bob ", "02.05.24", "null"),
                entry("Cid", null, "SK"), entry("Dan", "03.05.24", "DE"));
        // The player name " Bob" matches row 1, "Bob ", only after trimming, so that row is the
        // player's.
        ScoreAdapter adapter = new ScoreAdapter(" Bob", rows);
        ScoreViewHolder[] h = new ScoreViewHolder[4];
        for (int i = 0; i < 4; i++) {
            h[i] = (ScoreViewHolder) adapter.onCreateViewHolder(new FrameLayout(activity), 0);
            adapter.onBindViewHolder(h[i], i);
        }
        assertEquals(0xFFFFFF00, h[0].nameView.getCurrentTextColor());
        assertEquals(0xFFFFFFFF, h[1].dateView.getCurrentTextColor());
        assertEquals(0xFFDD7A00, h[3].countryView.getCurrentTextColor());
        // The score is bold at index 2 but not at 3, and holder 0's name style and colour change
        // when it is rebound to index 3. Styling therefore follows the bound position, not the
        // holder.
        assertEquals(Typeface.BOLD, style(h[2].scoreView));
        assertEquals(Typeface.NORMAL, style(h[3].scoreView));
        // Only the player's row gets a tinted background; the other rows get colour 0.
        assertEquals(0x22FDB600, ((ColorDrawable) h[1].highlightView.getBackground()).getColor());
        assertEquals(0, ((ColorDrawable) h[0].highlightView.getBackground()).getColor());
        assertEquals("1.", h[0].positionView.getText().toString());
        // The position is index + 1 with a dot. The date keeps day and month, followed by " / "
        // and the time.
        assertEquals("01.05 / 10:00", h[0].dateView.getText().toString());
        assertEquals(View.INVISIBLE, h[2].dateView.getVisibility());
        // A recycled holder shows its date again when bound to a dated row, so the hidden state
        // does not stick.
        adapter.onBindViewHolder(h[2], 0);
        assertEquals(View.VISIBLE, h[2].dateView.getVisibility());
        // The country text "null" is shown as "?".
        assertEquals("?", h[1].countryView.getText().toString());
        adapter.onBindViewHolder(h[0], 3);
        assertEquals(Typeface.NORMAL, style(h[0].nameView));
        assertEquals(0xFFDD7A00, h[0].nameView.getCurrentTextColor());
        // A null list counts as no rows.
        assertEquals(0, new ScoreAdapter("", null).getItemCount());
    }

    @Test
    public void encodeParamsJoinsEncodedPairs() throws Exception {
        ArrayList list = new ArrayList(List.of(new Pair<>("n", "a b&c"), new Pair<>("s", "\u00e9")));
        // Uses form encoding in UTF-8: the space becomes +, & becomes %26 and é becomes its two
        // bytes %C3%A9. Pairs are joined with &, and no pairs give an empty string.
        assertEquals("n=a+b%26c&s=%C3%A9", GameUtils.encodeParams(list));
        assertEquals("", GameUtils.encodeParams(new ArrayList()));
    }

    @Test
    public void leftTextEnlargesThePositionAndRightLabelClickShowsItsText() {
        ScoresFragment page = ScoresFragment.newInstance("", "", null, "Ann");
        page.leftView = new TextView(activity);
        // The number after the blank line gets the size span, and the text carries exactly one
        // colour span.
        page.setLeftText("your best position:\n\n12");
        Spanned text = (Spanned) page.leftView.getText();
        RelativeSizeSpan size = text.getSpans(0, text.length(), RelativeSizeSpan.class)[0];
        assertEquals("12", text.subSequence(text.getSpanStart(size), text.getSpanEnd(size)).toString());
        assertEquals(1, text.getSpans(0, text.length(), ForegroundColorSpan.class).length);
        // Empty text hides the view; with playerName "-1", text is shown again but without any
        // spans.
        page.setLeftText("");
        assertEquals(View.GONE, page.leftView.getVisibility());
        page.playerName = "-1";
        page.setLeftText("a: b");
        assertEquals(View.VISIBLE, page.leftView.getVisibility());
        assertEquals(0, ((Spanned) page.leftView.getText()).getSpans(0, 4, Object.class).length);

        page.rightText = "best of\nthe month";
        // The click must toast the page's rightText word for word.
        new com.google.android.material.datepicker.n_2(page, 4).onClick(page.leftView);
        assertEquals(page.rightText, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void textsArrivingBeforeThePageIsCreatedShowOnceItIs() {
        activity.setContentView(R.layout.scores);
        ScoreBoardLoader board = new ScoreBoardLoader(activity);
        // Both texts are set before the page has views; they must be held and applied once the
        // fragment is attached and creates them.
        board.totalPlayed = 1234;
        ScoresFragment page = ScoresFragment.newInstance("", "", new ArrayList(), "Ann");
        page.setLeftText("your best position:\n\n3");
        new ScoreTabUpdater(board, page, 1).run();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        assertEquals("your best position:\n\n3", page.leftView.getText().toString());
        // ScoreTabUpdater kind 1 writes totalPlayed into the right text with grouping, so 1234
        // becomes 1,234.
        assertEquals("played games\n\n1,234", page.rightView.getText().toString());
    }

    @Test
    public void boardPagesAreBuiltOnTheMainThreadAfterTheDownload() throws InterruptedException {
        activity.setContentView(R.layout.scores);
        activity.controlsOverlay = new ScoreBoardLoader(activity);
        // ActivityTask kind 0 runs on a plain thread and is joined. By then it has fetched the
        // lists, but the pages are added only when the main looper runs.
        Thread download = new Thread(new ActivityTask(activity, 0));
        download.start();
        download.join();
        assertNotNull(activity.controlsOverlay.yoursScores);
        assertTrue(activity.controlsOverlay.pagerAdapter.items.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, activity.controlsOverlay.pagerAdapter.items.size());
    }

    @Test
    public void uiUpdaterKindsBindFadeInScrollAndReload() {
        activity.setContentView(R.layout.troll_box);
        k0_2 chat = new k0_2(activity);
        ListView list = activity.findViewById(R.id.listView);
        chat.f = list;
        chat.h = new p_2(chat, List.of(new String[]{"A", "1"}, new String[]{"B", "2"}));
        // UiUpdater kind 1 sets the list adapter, hides e and fades d in with an AlphaAnimation.
        new UiUpdater(chat, 1).run();
        assertSame(chat.h, list.getAdapter());
        assertEquals(View.GONE, ((View) chat.e).getVisibility());
        assertEquals(View.VISIBLE, ((View) chat.d).getVisibility());
        assertTrue(((View) chat.d).getAnimation() instanceof AlphaAnimation);
        // After 500 ms the list selects its last item, 1 of two, and smooth-scrolls by -100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(1, list.getSelectedItemPosition());
        assertEquals(-100, shadowOf(list).getLastSmoothScrollByDistance());

        synchronized (server) { server.messages.add(new String[]{"C", "3"}); }
        // Kind 0 reloads from the server, so the list ends with the server's single message.
        new UiUpdater(chat, 0).run();
        await(() -> ((p_2) chat.h).getCount() == 1);
    }

    @Test
    public void sendSkipsBlankTextAndPostsAsGuestWithoutNick() {
        activity.openTrollBox();
        EditText field = (EditText) activity.loadingOverlay.g;
        field.setText("  ");
        // Whitespace-only text is not sent and stays in the field.
        activity.findViewById(R.id.btnSend).performClick();
        assertEquals("  ", field.getText().toString());
        field.setText("yo");
        activity.findViewById(R.id.btnSend).performClick();
        await(() -> ((p_2) activity.loadingOverlay.h).getCount() == 1);
        // With no saved nick, the message goes out as Guest.
        assertArrayEquals(new String[]{"Guest", "yo"}, server.messages.get(0));
    }

    @Test
    public void nickDialogSavesOrCancels() {
        activity.openTrollBox();
        // Each open starts with an empty field; No closes without saving, and Yes closes and saves
        // the nick.
        for (String button : new String[]{"no", "yes"}) {
            activity.findViewById(R.id.btnUser).performClick();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            EditText nick = dialog.findViewById(R.id.nick);
            assertEquals("", nick.getText().toString());
            nick.setText("Ann");
            dialog.findViewById(button.equals("no") ? R.id.btnNo : R.id.btnYes).performClick();
            assertFalse(dialog.isShowing());
            assertEquals(button.equals("no") ? "" : "Ann", GameUtils.getLastNick(activity));
        }
    }
}
