/*
 * Wraps a service binder, passing it, a descriptor and an int straight to the superclass
 * constructor.
 */
package app.telemetry;

import android.os.IBinder;

import com.google.android.gms.internal.ads.kb;

public final class TelemetryServiceProxy extends kb {
    public TelemetryServiceProxy(IBinder iBinder, String str, int i10) {
        super(iBinder, str, i10);
    }
}
