// Stand-in for the ads SDK's interstitial ad (no ad server here): loads at once on the main
// looper; showing it shows nothing.
package e4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class a_2 {
    public static void load(Context context, b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.m(new a_2()));
    }

    public void show(Activity activity) {
    }
}
