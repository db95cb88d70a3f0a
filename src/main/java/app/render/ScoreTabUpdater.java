/*
 * Applies downloaded score data to one ScoresFragment, on the main thread where ScoreTabPopulator
 * posts it. The mode selects the work: 0 shows the lifetime list, 1 shows the total played count,
 * and any other value shows the monthly list with lifetimeNotice as the right text. For the lists
 * it also looks up the last nickname and shows its 1-based rank, or a default message when the
 * nickname is absent.
 */
package app.render;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Locale;

import text.StringConcat;

public final class ScoreTabUpdater implements Runnable {
    public final int mode;
    public final ScoreBoardLoader owner;
    public final Fragment fragment;

    public ScoreTabUpdater(ScoreBoardLoader scoreBoardLoader, Fragment q_2Var, int i10) {
        this.mode = i10;
        this.owner = scoreBoardLoader;
        this.fragment = q_2Var;
    }

    @Override
    public final void run() {
        String string = "you are not\nin this score board\nyet :-)";
        Fragment q_2Var = this.fragment;
        ScoreBoardLoader scoreBoardLoader = this.owner;
        int i10 = this.mode;
        scoreBoardLoader.getClass();
        switch (i10) {
            case 0:
                ScoresFragment scoresFragment = (ScoresFragment)q_2Var;
                scoresFragment.setScores(scoreBoardLoader.lifetimeScores);
                int findPosition = ScoreBoardLoader.findPosition(GameUtils.getLastNick(scoreBoardLoader.activity), scoreBoardLoader.lifetimeScores);
                // findPosition gives -1 for a missing nickname, which keeps the default text.
                if (findPosition > 0) {
                    string = StringConcat.concat("your best position:\n\n", findPosition);
                }
                scoresFragment.setLeftText(string);
                scoreBoardLoader.loader.setVisibility(8);
                return;
            case 1:
                // Groups digits per the default locale, e.g. 1234567 becomes 1,234,567 in an
                // English locale.
                String format = String.format(Locale.getDefault(), "%,d", new Object[]{Integer.valueOf(scoreBoardLoader.totalPlayed)});
                ScoresFragment scoresFragment2 = (ScoresFragment)q_2Var;
                scoresFragment2.rightText = "played games\n\n".concat(format);
                // requireArguments throws IllegalStateException if the fragment was created
                // without arguments.
                scoresFragment2.requireArguments().putString("text_right", scoresFragment2.rightText);
                TextView textView = scoresFragment2.rightView;
                // rightView is null until the fragment's view exists; then only the arguments hold
                // the text.
                if (textView != null) {
                    textView.setText(scoresFragment2.rightText);
                }
                return;
            default:
                ScoresFragment scoresFragment3 = (ScoresFragment)q_2Var;
                scoresFragment3.setScores(scoreBoardLoader.monthlyScores);
                int findPosition2 = ScoreBoardLoader.findPosition(GameUtils.getLastNick(scoreBoardLoader.activity), scoreBoardLoader.monthlyScores);
                if (findPosition2 > 0) {
                    string = StringConcat.concat("your best position:\n\n", findPosition2);
                }
                scoresFragment3.setLeftText(string);
                scoresFragment3.rightText = scoreBoardLoader.lifetimeNotice;
                scoresFragment3.requireArguments().putString("text_right", scoresFragment3.rightText);
                TextView textView2 = scoresFragment3.rightView;
                if (textView2 != null) {
                    textView2.setText(scoresFragment3.rightText);
                }
                // Modes 0 and this one hide the loader; mode 1 does not.
                scoreBoardLoader.loader.setVisibility(8);
                return;
        }
    }
}
