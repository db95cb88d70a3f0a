/*
 * Runs one of three UI steps for a chat holder: action 0 delegates to the holder, action 1 shows a
 * loaded list, and any other action nudges the list's scroll position. Action 1 schedules that
 * last step itself after 500 ms.
 */
package app.render;

import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.k0_2;

import com.github.ybq.android.spinkit.SpinKitView;

public final class UiUpdater implements Runnable {
    public final int action;
    public final k0_2 holder;

    public UiUpdater(k0_2 holder, int action) {
        this.action = action;
        this.holder = holder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.action) {
            case 0:
                this.holder.c();
                return;
            case 1:
                k0_2 holder = this.holder;
                // Sets the adapter on the list, scrolls to its last row, and hides the spinner (8
                // is View.GONE).
                com.google.android.material.textfield.p_2 adapter = (com.google.android.material.textfield.p_2) holder.h;
                ((ListView) holder.f).setAdapter(adapter);
                ((ListView) holder.f).setSelection(adapter.getCount() - 1);
                ((SpinKitView) holder.e).setVisibility(8);
                // Fade the layout in if it is not visible yet
                View layout = (RelativeLayout) holder.d;
                if (layout.getVisibility() != 0) {
                    layout.setVisibility(0);
                    Animation animation = new AlphaAnimation(0.0f, 1.0f);
                    animation.setDuration(500L);
                    layout.startAnimation(animation);
                }
                // new Handler() binds to the calling thread's looper, so this case must run on a
                // looper thread such as the main thread. After 500 ms, the posted step scrolls the
                // list up by 100 pixels over 2000 ms.
                new Handler().postDelayed(new UiUpdater(holder, 2), 500);
                return;
            default:
                ((ListView) this.holder.f).smoothScrollBy(-100, 2000);
                return;
        }
    }
}
