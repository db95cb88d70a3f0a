package app.transition;

import android.view.View;
import android.view.ViewTreeObserver;

import app.compat.CompatHelper;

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
        // Acts only while the behavior's current state still equals the id captured at creation.
        if ((int) CompatHelper.readMember(expandableBehavior, ExpandableBehavior.class, "currentState") == this.expandedId) {
            ExpandableWidget a_2Var = this.fab;
            CompatHelper.callMember(expandableBehavior, ExpandableBehavior.class, "onExpandedStateChange", new Class[]{View.class, View.class, boolean.class, boolean.class}, (View)a_2Var, view, a_2Var.isExpanded(), false);
        }
        // Returning false cancels the current draw pass.
        return false;
    }
}
