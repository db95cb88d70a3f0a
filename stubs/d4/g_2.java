// Stand-in for the ads SDK's client logger (not served).
package d4;

import android.util.Log;

public final class g_2 {
    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
