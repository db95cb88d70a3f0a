package pager;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/** A page transformer that leaves the pages as they are; setting it turns off item animations. */
public final class NoOpPageCallback implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
    }
}
