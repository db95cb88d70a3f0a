package app.transition;

import android.view.View;
import android.view.ViewTreeObserver;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.transformation.ExpandableBehavior;

/**
 * One-shot pre-draw hook that calls the behavior's w(...) for the FAB before the anchor's next
 * draw.
 */
public final class ExpandableOnPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final ExpandableBehavior expandable;
    public final View anchor;
    public final int expandedId;
    public final h6.a_2 fab;

    public ExpandableOnPreDrawListener(ExpandableBehavior expandableBehavior, View view, int i10, h6.a_2 a_2Var) {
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
        // Acts only while the behavior's w field still equals the id captured at creation.
        if (expandableBehavior.w == this.expandedId) {
            h6.a_2 a_2Var = this.fab;
            expandableBehavior.w((View)a_2Var, view, ((FloatingActionButton)a_2Var).H.a, false);
        }
        // Returning false cancels the current draw pass.
        return false;
    }
}
