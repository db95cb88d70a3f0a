// Stand-in for the ads SDK's rewarded ad (no ad server here): loads at once on the main looper;
// showing it grants its reward and then closes it.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class aq {
    public final Callbacks c = new Callbacks();

    public static final class Callbacks {
        public FullScreenContentCallback w;
    }

    public static void load(Context context, e4.b_2 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.m(new aq()));
    }

    public void b(Activity activity, t3.h listener) {
        listener.b(new ea(new op(1, "continue")));
        if (c.w != null) {
            c.w.onAdDismissedFullScreenContent();
        }
    }
}
