/*
 * Runs one step of filling the score board, chosen by kind: 0 builds the tab views and reveals the
 * score layout, 1 fetches the total games count, 2 the monthly list, and any other value the
 * lifetime list. Kinds other than 0 store their result in the ScoreBoardLoader's fields, then post
 * a ScoreTabUpdater to the main looper to push it into a pager fragment. Kind 0 touches views
 * directly, so it needs the main thread.
 */
package app.render;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import cz.komurka.space.wars.R;

import org.json.JSONArray;

public final class ScoreTabPopulator implements Runnable {
    public final int kind;
    public final ScoreBoardLoader owner;

    public ScoreTabPopulator(ScoreBoardLoader scoreBoardLoader, int i10) {
        this.kind = i10;
        this.owner = scoreBoardLoader;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ScoreBoardLoader scoreBoardLoader = this.owner;
                scoreBoardLoader.pager.setAdapter(scoreBoardLoader.pagerAdapter);
                for (int i10 = 0; i10 < scoreBoardLoader.tabLayout.getTabCount(); i10++) {
                    TabLayout.Tab c_2Var = scoreBoardLoader.tabLayout.getTabAt(i10);
                    if (c_2Var != null) {
                        c_2Var.setCustomView(LayoutInflater.from(c_2Var.view.getContext()).inflate(R.layout.score_tab_item, c_2Var.view, false));
                        View view = c_2Var.getCustomView();
                        if (view != null) {
                            // Only the first (daily) tab keeps full alpha; the other three are
                            // dimmed to 80 of 255.
                            if (i10 != 0) {
                                if (i10 != 1) {
                                    if (i10 != 2) {
                                        if (i10 == 3) {
                                            ((ImageView)view.findViewById(R.id.image)).setImageResource(R.drawable.scores_yours);
                                            ((ImageView)view.findViewById(R.id.image)).setImageAlpha(80);
                                        }
                                    } else {
                                        ((ImageView)view.findViewById(R.id.image)).setImageResource(R.drawable.scores_lifetime);
                                        ((ImageView)view.findViewById(R.id.image)).setImageAlpha(80);
                                    }
                                } else {
                                    ((ImageView)view.findViewById(R.id.image)).setImageResource(R.drawable.scores_monthly);
                                    ((ImageView)view.findViewById(R.id.image)).setImageAlpha(80);
                                }
                            } else {
                                ((ImageView)view.findViewById(R.id.image)).setImageResource(R.drawable.scores_daily);
                            }
                        }
                    }
                }
                // The spinner is hidden and the board shown only after every tab view is styled.
                scoreBoardLoader.loader.setVisibility(8);
                scoreBoardLoader.scoreLayout.setVisibility(0);
                return;
            case 1:
                ScoreBoardLoader scoreBoardLoader2 = this.owner;
                scoreBoardLoader2.getClass();
                try {
                    // Reads worldplayed from the first object of the returned array; an empty or
                    // failed download throws here and is caught.
                    scoreBoardLoader2.totalPlayed = new JSONArray(scoreBoardLoader2.download("getscores30games.php").toString()).getJSONObject(0).getInt("worldplayed");
                } catch (Exception e10) {
                    e10.printStackTrace();
                    // No count is shown when it could not be read.
                    return;
                }
                // The adapter's items must hold at least three fragments, each a ScoresFragment,
                // because the updater casts the one it receives.
                Fragment q_2Var = (Fragment)scoreBoardLoader2.pagerAdapter.items.get(2);
                new Handler(Looper.getMainLooper()).post(new ScoreTabUpdater(scoreBoardLoader2, q_2Var, 1));
                return;
            case 2:
                ScoreBoardLoader scoreBoardLoader3 = this.owner;
                // Index 1 sends a notice row in this reply to lifetimeNotice. Parse errors are not
                // caught here; they leave run() without posting.
                scoreBoardLoader3.monthlyScores = scoreBoardLoader3.parseScores(scoreBoardLoader3.download("getscores30m.php").toString(), 1);
                Fragment q_2Var2 = (Fragment)scoreBoardLoader3.pagerAdapter.items.get(1);
                new Handler(Looper.getMainLooper()).post(new ScoreTabUpdater(scoreBoardLoader3, q_2Var2, 2));
                return;
            default:
                ScoreBoardLoader scoreBoardLoader4 = this.owner;
                // Index 2 matches neither notice case, so notice rows in the lifetime reply are
                // dropped. The list goes to page 2 through updater mode 0.
                scoreBoardLoader4.lifetimeScores = scoreBoardLoader4.parseScores(scoreBoardLoader4.download("getscores30a.php").toString(), 2);
                Fragment q_2Var3 = (Fragment)scoreBoardLoader4.pagerAdapter.items.get(2);
                new Handler(Looper.getMainLooper()).post(new ScoreTabUpdater(scoreBoardLoader4, q_2Var3, 0));
                return;
        }
    }
}
