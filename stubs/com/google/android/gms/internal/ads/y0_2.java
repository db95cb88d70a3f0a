// Stand-in for the ads SDK's logging helper (not served): r logs an error with its cause.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class y0_2 {
    public static void r(String message, Throwable cause) {
        Log.e("Ads", message, cause);
    }
}
