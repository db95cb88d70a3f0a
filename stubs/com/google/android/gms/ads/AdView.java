// Stand-in for the ads SDK's banner view (no ad server here): a blank view whose load succeeds at
// once on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public final class AdView extends View {
    public t3.m_2 listener;

    public AdView(Context context) {
        super(context);
    }

    public void loadAd() {
        // Always succeeds without a request; real banner loads can fail.
        new Handler(Looper.getMainLooper()).post(() -> listener.l());
    }
}
