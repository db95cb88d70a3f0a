/*
 * Routes ViewPager2 page-change events according to a mode fixed at construction. Mode 1 forwards
 * each event to a list of callbacks. Mode 0 asks a b_2 to refresh fragment lifecycles on page
 * selection and scroll-state changes. Any other mode keeps a ScoreBoardLoader's tabs in step with
 * the pages and loads each score list the first time its page is shown.
 */
package androidx.viewpager2.adapter;

import android.os.AsyncTask;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

import app.render.ScoreBoardLoader;
import app.render.ScoreTabPopulator;
import app.render.ScoresFragment;
import storage.DbHelper;

/**
 * {@link ViewPager2.OnPageChangeCallback} whose behaviour depends on {@link #a}: mode 0 updates the
 * fragment lifecycles through a {@link b_2}, mode 1 dispatches each call to the callbacks held in
 * {@link #b}, any other mode selects the matching score tab.
 */
public final class a_2 extends ViewPager2.OnPageChangeCallback
{
    /**
     * Target of the current mode: a callback list in mode 1, a b_2 in mode 0, a ScoreBoardLoader
     * otherwise; each handler casts it on that assumption.
     */
    public final Object
        b;
    public final int
        a;


    /**
     * Dispatcher mode starting with an empty list of initial capacity 3.
     */
    public a_2() {
        this.a = 1;
        this.b = new ArrayList<ViewPager2.OnPageChangeCallback>(3);
    }

    public a_2(Object object, int n)
    {
        this.a = n;
        this.b = object;
    }

    @Override public final void onPageSelected(int paramInt)
    {
        switch (a) {
            default: {
                ScoreBoardLoader
                    runS = (ScoreBoardLoader)this.b;
                TabLayout
                    runT = runS.tabLayout;
                // Selects the tab at the page's index, so the tab strip follows swipes.
                runT.selectTab(runT.getTabAt(paramInt), true);
                // A score list is loaded only while it is still null, so returning to a page
                // reuses its data; pages 1 and 2 show the loader and populate it on a background
                // thread.
                if (paramInt == 1 && runS.monthlyScores == null) {
                    runS.loader.setVisibility(View.VISIBLE);
                    AsyncTask.execute(new ScoreTabPopulator(runS, 2));
                } else if (paramInt == 2 && runS.lifetimeScores == null) {
                    runS.loader.setVisibility(View.VISIBLE);
                    AsyncTask.execute(new ScoreTabPopulator(runS, 3));
                    // Page 2 queues two populators, with arguments 3 and then 1.
                    AsyncTask.execute(new ScoreTabPopulator(runS, 1));
                } else if (paramInt == 3 && runS.dailyScores == null) {
                    // Page 3 reads its scores synchronously on the calling thread.
                    DbHelper
                        runH = new DbHelper(runS.activity);
                    try {
                        runS.dailyScores = runH.queryScores();
                    } finally {
                        // Closes the helper even if the query throws, in which case the fragment
                        // is left unchanged.
                        runH.close();
                    }
                    ((ScoresFragment)runS.pagerAdapter.items.get(3)).setScores(runS.dailyScores);
                }
                return;
            }
            case 1: {
                // The iterator fails fast, so adding or removing a callback during dispatch
                // surfaces as an IllegalStateException.
                try {
                    List<ViewPager2.OnPageChangeCallback>
                        callbacks = (ArrayList<ViewPager2.OnPageChangeCallback>)this.b;
                    Iterator<ViewPager2.OnPageChangeCallback>
                        it = callbacks.iterator();
                    while (it.hasNext())
                        it.next().onPageSelected(paramInt);
                } catch (ConcurrentModificationException
                    runExC) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks " +
                        "is not supported", runExC);
                }
                return;
            }
            // The index is not needed, since b(false) reads the current item itself and skips the
            // update if that item is unchanged.
            case 0: {
                ((b_2)b).b(false);
                return;
            }
        }
    }



    @Override
    public void onPageScrolled(int arg2, float arg3, int arg4) {
        switch (a) {
            default: {
                return;
            }
            case 1: {
                try {
                    for (ViewPager2.OnPageChangeCallback vp2 : (ArrayList<ViewPager2.OnPageChangeCallback>) b) {
                        vp2.onPageScrolled(arg2, arg3, arg4);
                    }
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to "
                            + "callbacks is not supported", e);
                }
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg2) {
        switch (a) {
            default: {
                return;
            }
            case 1: {
                try {
                    for (ViewPager2.OnPageChangeCallback vp2 : (ArrayList<ViewPager2.OnPageChangeCallback>) b) {
                        vp2.onPageScrollStateChanged(arg2);
                    }
                } catch (ConcurrentModificationException e) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to "
                            + "callbacks is not supported", e);
                }
                return;
            }
            // b returns early while the pager is scrolling, so reaching idle state applies the
            // pending lifecycle update.
            case 0: {
                ((b_2)b).b(false);
            }
        }
    }

}
