/*
 * Runs when a rewarded ad grants its reward: it logs the event, calls b() and c() on the object
 * held in the reward's x field, and then sets the activity's touchActive flag.
 */
package app.render;

import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.internal.ads.ea;
import com.google.android.gms.internal.ads.op;

import cz.komurka.space.wars.SIActivity;

/**
 * Listener for rewarded ads.
 */
public final class RewardListener implements t3.h {

    public final SIActivity activity;

    public RewardListener(SIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(ea rewardItem) {
        int rotation = SIActivity.displayRotation;

        activity.getClass();
        Log.d("", "The user earned the reward.");
        op rewardItem2 = (op) rewardItem.x;
        // Each call has its own guard. A null object skips both calls, and a RemoteException from
        // one call is caught, so touchActive is still set below.
        if (rewardItem2 != null) {
            try {
                rewardItem2.b();
            } catch (RemoteException e) {
                d4.g_2.h("Could not forward getAmount to RewardItem", e);
            }
        }
        if (rewardItem2 != null) {
            try {
                rewardItem2.c();
            } catch (RemoteException e) {
                d4.g_2.h("Could not forward getType to RewardItem", e);
            }
        }
        activity.touchActive = true;
    }
}
