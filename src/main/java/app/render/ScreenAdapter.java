/*
 * Supplies a ViewPager2 with fragments taken from a list, one page per entry, in list order.
 */
package app.render;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public final class ScreenAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    public final ArrayList items = new ArrayList();

    public ScreenAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @Override // androidx.viewpager2.adapter.FragmentStateAdapter
    public final int getItemCount() {
        // The page count follows the list size, so an empty list shows no pages.
        return this.items.size();
    }

    @Override
    public final Fragment createFragment(int position) {
        return (Fragment) this.items.get(position);
    }
}
