/*
 * Caches a score row's child views so that binding does not search the layout each time.
 * ScoreAdapter.onCreateViewHolder assigns every field right after construction.
 */
package app.render;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ScoreViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView positionView;
    public TextView scoreView;
    public TextView dateView;
    public View highlightView;
    public TextView countryView;

    public ScoreViewHolder(View itemView) {
        super(itemView);
    }
}
