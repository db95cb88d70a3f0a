/*
 * Swaps two views around an animation, and the flag decides which end acts. When visible is true,
 * the start shows fromView and hides toView at zero alpha. When it is false, the end hides
 * fromView and shows toView at full alpha.
 */
package app.transition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimatorVisibilityListener extends AnimatorListenerAdapter {
    public final boolean visible;
    public final View fromView;
    public final View toView;

    public AnimatorVisibilityListener(boolean z10, View view, View view2) {
        super();
        this.visible = z10;
        this.fromView = view;
        this.toView = view2;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Does nothing when visible is true, so each instance changes visibility at one end only.
        if (!this.visible) {
            this.fromView.setVisibility(4);
            View view = this.toView;
            view.setAlpha(1.0f);
            view.setVisibility(0);
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        if (this.visible) {
            View view = this.fromView;
            view.setVisibility(0);
            View view2 = this.toView;
            view2.setAlpha(0.0f);
            view2.setVisibility(4);
        }
    }
}
