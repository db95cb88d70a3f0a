package app.transition;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.expandable.ExpandableWidget;
import com.google.android.material.transformation.ExpandableBehavior;

/**
 * One-shot pre-draw hook that hands the FAB's state to the behavior before the anchor's next
 * draw.
 */
public final class ExpandableOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior expandable;
    public final View anchor;
    public final int expandedId;
    public final ExpandableWidget fab;

    public ExpandableOnPreDrawListener(ExpandableBehavior expandableBehavior, View view, int i10, ExpandableWidget a_2Var) {
        this.expandable = expandableBehavior;
        this.anchor = view;
        this.expandedId = i10;
        this.fab = a_2Var;
    }

    @Override
    public final boolean onPreDraw() {
        View view = this.anchor;
        // Removed first so the listener fires only once, even if the call below triggers another
        // layout pass.
        view.getViewTreeObserver().removeOnPreDrawListener(this);
        ExpandableBehavior expandableBehavior = this.expandable;
        // Acts only while the FAB's state (1 expanded, 2 collapsed) still equals the one captured at creation.
        if ((this.fab.isExpanded() ? 1 : 2) == this.expandedId) {
            ExpandableWidget a_2Var = this.fab;
            expandableBehavior.onDependentViewChanged((CoordinatorLayout) view.getParent(), view, (View)a_2Var);
        }
        // Returning false cancels the current draw pass.
        return false;
    }
}
