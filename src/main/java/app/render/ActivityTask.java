/*
 * Runs one of two UI setup jobs, chosen by mode. Mode 0 loads a score board in two passes. Started
 * off the main thread, it downloads and parses scores into controlsOverlay, then reposts itself to
 * the main looper. There it rebuilds the four pager pages and posts a ScoreTabPopulator. Any other
 * mode wires loadingOverlay to the activity's list view, message field and three buttons, so it
 * has to run on the main thread, which owns those views.
 */
package app.render;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.k0_2;
import androidx.viewpager2.widget.ViewPager2;

import cz.komurka.space.wars.R;
import cz.komurka.space.wars.SIActivity;

import java.util.Locale;

import graphics.ColorUtil;

import pager.NoOpPageCallback;

import text.StringConcat;

public final class ActivityTask implements Runnable {
    public final int mode;
    public final SIActivity activity;

    public ActivityTask(SIActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        SIActivity activity = this.activity;
        switch (mode) {
            case 0:
                ScoreBoardLoader scorePanel = activity.controlsOverlay;
                // The board is downloaded off the main thread; the pages and the pager are then
                // built on it.
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    // Only yoursScores is refreshed by the download; the other three lists shown
                    // below are used as controlsOverlay already holds them.
                    scorePanel.yoursScores = scorePanel.parseScores(scorePanel.download("getscores30d.php").toString(), 0);
                    // Reposting this same task re-enters mode 0 on the main looper, where the
                    // thread check fails and the pages get built.
                    new Handler(Looper.getMainLooper()).post(this);
                    return;
                }
                // If the task is first run on the main thread, nothing is downloaded and the pages
                // use whatever yoursScores already holds.
                ScoreBoardLoader scorePanel2 = activity.controlsOverlay;
                String nickName = GameUtils.getLastNick(scorePanel2.activity);
                int playerRank = ScoreBoardLoader.findPosition(nickName, scorePanel2.yoursScores);
                // findPosition above 0 is a rank, and 0 or less means the nick is absent; rank 3
                // gives "your best position:\n\n3".
                String yourRank = playerRank > 0 ? StringConcat.concat("your best position:\n\n", playerRank) : "you are not\nin this score board\nyet :-)";
                // Grouped per the default locale: 1234567 games shows as "1,234,567" in an English
                // locale.
                String score = String.format(Locale.getDefault(), "%,d", SIActivity.gameEngine.gamesPlayed);
                // Clearing first keeps repeated runs from stacking duplicate pages. Pages are
                // added in display order: yoursScores, monthlyScores, lifetimeScores, then
                // dailyScores.
                scorePanel2.pagerAdapter.items.clear();
                ScreenAdapter adapter = scorePanel2.pagerAdapter;
                ScoresFragment scoreFragment = ScoresFragment.newInstance(yourRank,scorePanel2.dailyNotice, scorePanel2.yoursScores, nickName);
                adapter.items.add(scoreFragment);
                ScreenAdapter adapter2 = scorePanel2.pagerAdapter;
                ScoresFragment scoreFragment2 = ScoresFragment.newInstance("",scorePanel2.lifetimeNotice, scorePanel2.monthlyScores, nickName);
                adapter2.items.add(scoreFragment2);
                ScreenAdapter adapter3 = scorePanel2.pagerAdapter;
                ScoresFragment scoreFragment3 = ScoresFragment.newInstance("","", scorePanel2.lifetimeScores, nickName);
                adapter3.items.add(scoreFragment3);
                ScreenAdapter adapter4 = scorePanel2.pagerAdapter;
                // This last page passes "-1" as the nick instead of the player's own.
                ScoresFragment scoreFragment4 = ScoresFragment.newInstance("","played games\n\n" + score, scorePanel2.dailyScores, "-1");
                adapter4.items.add(scoreFragment4);
                ViewPager2 pager2 = scorePanel2.pager;
                NoOpPageCallback pageChangeAnimationTransformer = new NoOpPageCallback();
                pager2.setPageTransformer(pageChangeAnimationTransformer);
                Handler handler = new Handler(Looper.getMainLooper());
                // Posted rather than run inline, so it executes after this task returns and all
                // four pages are in the adapter.
                handler.post(new ScoreTabPopulator(scorePanel2, 0));
                return;
            default:
                int[] gradientColors = new int[3];
                k0_2 chatPanel = activity.loadingOverlay;
                Context context = (Context) chatPanel.c;
                SIActivity siActivity = (SIActivity)context;
                ListView listView = (ListView)siActivity .findViewById(R.id.listView);
                chatPanel.f = listView;
                int color = chatPanel.b;
                // Three copies of chatPanel.b at alpha 220, 128 and 50 (out of 255); with
                // RIGHT_LEFT the strongest one sits at the right edge of the divider.
                gradientColors[0] = ColorUtil.withAlpha(color, 220);
                gradientColors[1] = ColorUtil.withAlpha(color, 128);
                gradientColors[2] = ColorUtil.withAlpha(color, 50);
                GradientDrawable divider = new GradientDrawable(GradientDrawable.Orientation.RIGHT_LEFT, gradientColors);
                ListView list = (ListView) chatPanel.f;
                list.setDivider(divider);
                ((ListView) chatPanel.f).setDividerHeight(1);

                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View footer = inflater.inflate(R.layout.troll_box_footer, null, false);
                // The footer is inflated on every run but added only when the list has none, so
                // reruns never stack footers.
                if (((ListView) chatPanel.f).getFooterViewsCount() == 0) {
                    ((ListView) chatPanel.f).addFooterView(footer);
                }
                EditText messageEditText = (EditText)((SIActivity) context).findViewById(R.id.editTextMessage);
                chatPanel.g = messageEditText;
                ((EditText) chatPanel.g).setHintTextColor(color);
                ((EditText) chatPanel.g).setTextColor(chatPanel.a);
                // All three buttons share one listener class, told apart by modes 0, 1 and 2 on
                // the same panel.
                siActivity.findViewById(R.id.btnSend).setOnClickListener(new ActionClickListener(chatPanel, 0));
                siActivity.findViewById(R.id.btnRefresh).setOnClickListener(new ActionClickListener(chatPanel, 1));
                siActivity.findViewById(R.id.btnUser).setOnClickListener(new ActionClickListener(chatPanel, 2));
                // Called last, after f and g have been assigned above.
                chatPanel.c();
                return;
        }
    }
}
