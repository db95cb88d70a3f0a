package v6;

import android.widget.ImageView;

import com.google.android.material.tabs.TabLayout;

import app.render.ScoreBoardLoader;
import cz.komurka.space.wars.R;

/**
 * Tab listener of the score board (kind 1): a selected tab shows its page and its icon at full
 * opacity; an unselected one is dimmed to alpha 80, as ScoreTabPopulator draws them.
 */
public final class g_2 implements TabLayout.OnTabSelectedListener {
    public final int kind;
    public final Object owner;

    public g_2(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        ((ScoreBoardLoader) owner).pager.setCurrentItem(tab.getPosition());
        ((ImageView) tab.getCustomView().findViewById(R.id.image)).setImageAlpha(255);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        ((ImageView) tab.getCustomView().findViewById(R.id.image)).setImageAlpha(80);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
