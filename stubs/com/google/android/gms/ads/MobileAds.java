// Stand-in for the ads SDK's entry point (no ad server here): counts its set-ups.
package com.google.android.gms.ads;

import android.content.Context;

public final class MobileAds {
    public static int initialized;

    public static void initialize(Context context) {
        // Only counts; the real call starts the SDK.
        initialized++;
    }
}
