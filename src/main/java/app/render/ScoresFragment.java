/*
 * Shows one page of scores: a heading on the left, a clickable label on the right and a
 * RecyclerView list fed by ScoreAdapter. newInstance packs the texts, the list and the player name
 * into the arguments Bundle. onCreate reads them back into fields, and onCreateView uses those
 * fields to build the views. setScores and setLeftText update a page later, and setLeftText also
 * writes into the arguments so that a view created afterwards shows the new text. The adapter is
 * made only once, so it survives view recreation.
 */
package app.render;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cz.komurka.space.wars.R;

import java.util.ArrayList;

public class ScoresFragment extends androidx.fragment.app.Fragment {
    /**
     * onCreate replaces this with the list from the arguments.
     */
    public ArrayList scores = new ArrayList();
    public ScoreAdapter adapter;
    public TextView leftView;
    public TextView rightView;
    public String leftText;
    public String rightText;
    /**
     * The value "-1" turns off the enlarged yellow part of the left heading.
     */
    public String playerName = "";

    /**
     * These keys must match the ones read back in onCreate(). The scores list travels as a Serializable,
     * so its entries must be Serializable too.
     */
    public static ScoresFragment newInstance(String left_text, String right_text, ArrayList scores, String playerName) {
        ScoresFragment scoresFragment = new ScoresFragment();

        Bundle args = new Bundle();
        args.putString("text_left", left_text);
        args.putString("text_right", right_text);
        args.putSerializable("scores", scores);
        args.putString("player_name", playerName);
        scoresFragment.setArguments(args);

        return scoresFragment;
    }

    public final void setScores(ArrayList data) {
        scores = data;

        // Creates the adapter if no view has been built yet, so onCreateView later reuses it with
        // this data.
        if (adapter == null) {
            adapter = new ScoreAdapter(playerName, data);
        }

        adapter.scores = data;
        adapter.notifyDataSetChanged();
    }

    public final void setLeftText(String leftText_) {
        // Kept for a page whose view is not created yet; onCreate reads it back from the
        // arguments.
        leftText = leftText_;
        // requireArguments throws IllegalStateException when the fragment has no arguments, so the
        // page must come from newInstance.
        requireArguments().putString("text_left", leftText_);
        if (leftView == null) {
            return;
        }
        // Unlike onCreateView, this path sets VISIBLE explicitly, because an earlier empty text
        // may have hidden the view.
        if (leftText_.length() > 0) {
            SpannableString ss = new SpannableString(leftText_);

            if (!playerName.equals("-1")) {
                // The enlarged yellow part starts three characters after the first colon. In
                // "Rank: 12345" the colon is at index 4, so the span runs from index 7 to the end.
                // With no colon the start is 2. The text must reach the start index, or setSpan
                // throws.
                ss.setSpan(new RelativeSizeSpan(3), leftText_.indexOf(":") + 3, leftText_.length(), 0);
                ss.setSpan(new ForegroundColorSpan(Color.YELLOW), leftText_.indexOf(":") + 3, leftText_.length(), 0);
            }

            leftView.setText(ss);
            leftView.setVisibility(View.VISIBLE);
        } else {
            leftView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing key leaves its field null, and onCreateView dereferences leftText, so every
        // page needs these arguments.
        Bundle B = getArguments();
        if (B != null) {
            scores = (ArrayList) B.getSerializable("scores");
            leftText = B.getString("text_left");
            rightText = B.getString("text_right");
            playerName = B.getString("player_name");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_score, container, false);

        RecyclerView mRecyclerView = (RecyclerView) v.findViewById(R.id.my_recycler_view);
        // A fixed size lets RecyclerView skip re-measuring the list's bounds when its items
        // change.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);

        if (adapter == null) {
            adapter = new ScoreAdapter(playerName, scores);
        }
        mRecyclerView.setAdapter(adapter);

        leftView = (TextView) v.findViewById(R.id.textLeft);

        if (leftText.length() > 0) {
            SpannableString ss = new SpannableString(leftText);

            if (!playerName.equals("-1")) {
                ss.setSpan(new RelativeSizeSpan(3), leftText.indexOf(":") + 3, leftText.length(), 0);
                ss.setSpan(new ForegroundColorSpan(Color.YELLOW), leftText.indexOf(":") + 3, leftText.length(), 0);
            }

            leftView.setText(ss);
        } else {
            leftView.setVisibility(View.GONE);
        }


        rightView = (TextView) v.findViewById(R.id.textRight);

        rightView.setOnClickListener(new com.google.android.material.datepicker.n_2(this, 4));

        rightView.setText(rightText);

        return v;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
    }
}
