/*
 * Binds a list of ScoreEntry rows to a RecyclerView of score lines. onCreateViewHolder inflates a
 * row and caches its child views in a ScoreViewHolder. onBindViewHolder then styles that row by
 * rank, highlights it when the entry's name matches the player's, and fills in position, name,
 * score, date and country. The list is shared by reference with its owner, which may swap it
 * through the public scores field and must then notify the adapter.
 */
package app.render;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cz.komurka.space.wars.R;

import java.text.MessageFormat;
import java.util.List;

public final class ScoreAdapter extends RecyclerView.Adapter {
    /**
     * May be null. getItemCount then reports zero, so binding never reaches scores.get.
     */
    public List scores;
    public final String playerName;

    public ScoreAdapter(String playerName, List scores) {
        this.scores = scores;
        this.playerName = playerName;
    }

    @Override
    public final int getItemCount() {
        return scores != null ? scores.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ScoreViewHolder viewHolder2 = (ScoreViewHolder) viewHolder;

        // Every branch sets all five colours and the block below always sets the typeface, so a
        // recycled row never keeps styling from its previous position. Row 0 is yellow, row 1
        // white and the rest orange.
        switch (position) {
            case 0:
                viewHolder2.positionView.setTextColor(Color.parseColor("#FFFF00"));
                viewHolder2.nameView.setTextColor(Color.parseColor("#FFFF00"));
                viewHolder2.scoreView.setTextColor(Color.parseColor("#FFFF00"));
                viewHolder2.dateView.setTextColor(Color.parseColor("#FFFF00"));
                viewHolder2.countryView.setTextColor(Color.parseColor("#FFFF00"));
                break;
            case 1:
                viewHolder2.positionView.setTextColor(Color.parseColor("#FFFFFF"));
                viewHolder2.nameView.setTextColor(Color.parseColor("#FFFFFF"));
                viewHolder2.scoreView.setTextColor(Color.parseColor("#FFFFFF"));
                viewHolder2.dateView.setTextColor(Color.parseColor("#FFFFFF"));
                viewHolder2.countryView.setTextColor(Color.parseColor("#FFFFFF"));
                break;
            default:
                viewHolder2.positionView.setTextColor(Color.parseColor("#dd7a00"));
                viewHolder2.nameView.setTextColor(Color.parseColor("#dd7a00"));
                viewHolder2.scoreView.setTextColor(Color.parseColor("#dd7a00"));
                viewHolder2.dateView.setTextColor(Color.parseColor("#dd7a00"));
                viewHolder2.countryView.setTextColor(Color.parseColor("#dd7a00"));
                break;
        }
        // The first three rows are bold. The date view keeps whatever typeface the layout gives
        // it.
        if (position < 3) {
            viewHolder2.positionView.setTypeface(null, Typeface.BOLD);
            viewHolder2.nameView.setTypeface(null, Typeface.BOLD);
            viewHolder2.scoreView.setTypeface(null, Typeface.BOLD);
            viewHolder2.countryView.setTypeface(null, Typeface.BOLD);
        } else {
            viewHolder2.positionView.setTypeface(null, Typeface.NORMAL);
            viewHolder2.nameView.setTypeface(null, Typeface.NORMAL);
            viewHolder2.scoreView.setTypeface(null, Typeface.NORMAL);
            viewHolder2.countryView.setTypeface(null, Typeface.NORMAL);
        }

        ScoreEntry data = (ScoreEntry) scores.get(position);

        // Names are compared after trimming surrounding whitespace, so "abc " matches "abc". A
        // null entry name or a null playerName throws NullPointerException.
        if (data.name.trim().equals(playerName.trim())) {
            viewHolder2.highlightView.setBackgroundColor(Color.parseColor("#22fdb600"));
        } else {
            viewHolder2.highlightView.setBackgroundColor(Color.TRANSPARENT);
        }
        // Positions are 1-based, so row 0 shows "1.". MessageFormat applies locale number
        // grouping, so row 999 shows "1,000." in an English locale.
        viewHolder2.positionView.setText(MessageFormat.format("{0}.", position + 1));
        viewHolder2.nameView.setText(data.name);
        viewHolder2.scoreView.setText(String.valueOf(data.score));

        String date = data.date;
        String time = data.time;

        TextView mDateView = ((TextView) viewHolder2.dateView);

        // Visibility is set in both branches, so a recycled row that hid its date shows it again
        // once the data has both parts.
        if (date == null || time == null) {
            mDateView.setVisibility(View.INVISIBLE);
        } else {
            // Drops the last three characters of the date, so a ten-character date keeps seven. A
            // date shorter than three characters throws.
            mDateView.setText(date.substring(0, date.length() - 3) + " / " + time);
            mDateView.setVisibility(View.VISIBLE);
        }

        String country = data.country;
        // Any country that contains "null" anywhere becomes "?". A null country is passed on
        // unchanged.
        if (country != null && country.contains("null")) {
            country = "?";
        }
        viewHolder2.countryView.setText(country);
    }


    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.scores_row_view, parent, false);
        ScoreViewHolder viewHolder = new ScoreViewHolder(v);
        viewHolder.nameView = (TextView) v.findViewById(R.id.textName);
        viewHolder.positionView = (TextView) v.findViewById(R.id.textPosition);
        viewHolder.scoreView = (TextView) v.findViewById(R.id.textScore);
        viewHolder.dateView = (TextView) v.findViewById(R.id.textDate);
        viewHolder.highlightView = v.findViewById(R.id.highlight);
        viewHolder.countryView = (TextView) v.findViewById(R.id.textCountry);
        return viewHolder;
    }
}
