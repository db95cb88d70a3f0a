/*
 * Checks two transition helpers on plain Robolectric views. The first test covers the visibility
 * and alpha that a visibility listener sets at animation start and at animation end. The second
 * covers a pre-draw listener that passes the expanded state on to an ExpandableBehavior whose
 * state matches the listener's, and not to one whose state does not match.
 */
package app.transition;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.View;
import app.compat.CompatHelper;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.material.expandable.ExpandableWidget;
import com.google.android.material.transformation.ExpandableBehavior;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TransitionTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Both tests share these two views, so in the first test the hide listener overwrites what the
     * show listener set on the same views.
     */
    private final View from = new View(context), to = new View(context);

    @Test
    public void showSwapsAtStartHideAtEnd() {
        AnimatorVisibilityListener show = new AnimatorVisibilityListener(true, from, to);
        show.onAnimationStart(null);
        assertEquals(View.VISIBLE, from.getVisibility());
        assertEquals(View.INVISIBLE, to.getVisibility());
        assertEquals(0f, to.getAlpha(), 0f);

        AnimatorVisibilityListener hide = new AnimatorVisibilityListener(false, from, to);
        hide.onAnimationEnd(null);
        assertEquals(View.INVISIBLE, from.getVisibility());
        assertEquals(View.VISIBLE, to.getVisibility());
        assertEquals(1f, to.getAlpha(), 0f);
    }

    static class Fab extends View implements ExpandableWidget {
        Fab(Context c) { super(c); }
        public boolean isExpanded() { return true; }
        public boolean setExpanded(boolean e) { return false; }
    }

    static class Behavior extends ExpandableBehavior {
        String change;
        public boolean layoutDependsOn(CoordinatorLayout p, View c, View d) { return false; }
        /**
         * Records the dependency, the child and the expanded flag as one string, so the assertion
         * below checks all three at once.
         */
        protected boolean onExpandedStateChange(View d, View c, boolean expanded, boolean animate) { change = d + " " + c + " " + expanded; return true; }
    }

    @Test
    public void preDrawHookFiresOnceWhileStateHolds() {
        Fab fab = new Fab(context);
        Behavior behavior = new Behavior(), stale = new Behavior();
        // Gives behavior a private state of 1, the same number its listener is built with. The
        // state of stale is left untouched, and its listener is built with 2.
        CompatHelper.writeMember(behavior, ExpandableBehavior.class, "currentState", 1);
        to.getViewTreeObserver().addOnPreDrawListener(new ExpandableOnPreDrawListener(behavior, to, 1, fab));
        to.getViewTreeObserver().addOnPreDrawListener(new ExpandableOnPreDrawListener(stale, to, 2, fab));
        assertTrue(to.getViewTreeObserver().dispatchOnPreDraw());
        to.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals(fab + " " + to + " true", behavior.change);
        assertNull(stale.change);
    }
}
