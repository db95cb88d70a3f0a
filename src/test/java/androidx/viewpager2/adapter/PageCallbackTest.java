package androidx.viewpager2.adapter;

import static org.junit.Assert.*;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle.State;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.render.ScreenAdapter;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class PageCallbackTest {
    private static State state(Fragment f) {
        return f.getLifecycle().getCurrentState();
    }

    @Test
    public void lifecycleUpdaterResumesOnlyTheCurrentPage() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPager2 pager = new ViewPager2(activity);
        activity.setContentView(pager);
        ScreenAdapter adapter = new ScreenAdapter(activity);
        Fragment page0 = new Fragment(), page1 = new Fragment();
        adapter.items.add(page0);
        adapter.items.add(page1);
        pager.setOffscreenPageLimit(1);
        pager.setAdapter(adapter);
        ShadowLooper.idleMainLooper();
        // Only b_2 (via a_2 kind 0) updates lifecycles now.
        adapter.onDetachedFromRecyclerView((RecyclerView) pager.getChildAt(0));
        b_2 updater = new b_2(adapter);
        updater.e = pager;
        pager.registerOnPageChangeCallback(new a_2(updater, 0));
        pager.setCurrentItem(1, false);
        ShadowLooper.idleMainLooper();
        assertEquals(State.RESUMED, state(page1));
        assertEquals(State.STARTED, state(page0));
        assertTrue(page1.isMenuVisible());
        assertFalse(page0.isMenuVisible());

        activity.getSupportFragmentManager().beginTransaction().setMaxLifecycle(page1, State.STARTED).commitNow();
        updater.b(false);
        assertEquals(State.STARTED, state(page1));
        updater.b(true);
        assertEquals(State.RESUMED, state(page1));
    }

    static class Recorder extends ViewPager2.OnPageChangeCallback {
        final List calls;
        Recorder(List calls) { this.calls = calls; }
        @Override public void onPageSelected(int position) { calls.add("selected " + position); }
        @Override public void onPageScrolled(int p, float offset, int px) { calls.add("scrolled " + p + " " + offset + " " + px); }
        @Override public void onPageScrollStateChanged(int s) { calls.add("state " + s); }
    }

    @Test
    public void compositeForwardsEveryCall() {
        a_2 composite = new a_2();
        List<Object> calls = new ArrayList<>();
        ((List) composite.b).add(new Recorder(calls));
        composite.onPageSelected(2);
        composite.onPageScrolled(1, 0.5f, 40);
        composite.onPageScrollStateChanged(1);
        assertEquals(List.of("selected 2", "scrolled 1 0.5 40", "state 1"), calls);
    }

    @Test
    public void compositeRejectsChangeDuringDispatch() {
        a_2 composite = new a_2();
        ((List) composite.b).add(new Recorder((List) composite.b));
        Runnable[] calls = {() -> composite.onPageSelected(0), () -> composite.onPageScrolled(0, 0f, 0),
                () -> composite.onPageScrollStateChanged(0)};
        for (Runnable call : calls) {
            try {
                call.run();
                fail();
            } catch (IllegalStateException e) {
                assertTrue(e.getCause() instanceof java.util.ConcurrentModificationException);
            }
        }
    }
}
