package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

import l5.d_2;

import t4.g_2;

import w4.f;
import w4.i_2;

/**
 * Connection to the client telemetry service, started through the START action and bound by the
 * descriptor below.
 */
public final class TelemetryServiceClient extends f {
    public final i_2 callbacks;

    public TelemetryServiceClient(Context context, Looper looper, d_2 d_2Var, i_2 i_2Var, t4.f fVar, g_2 g_2Var) {
        super(context, looper, 270, d_2Var, fVar, g_2Var);
        this.callbacks = i_2Var;
    }

    @Override
    public final int e() {
        return 203400000;
    }

    @Override
    public final IInterface o(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        // A binder from the same process returns its local interface, so an existing proxy is
        // reused instead of being wrapped again.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        if (queryLocalInterface instanceof TelemetryServiceProxy) {
            return (TelemetryServiceProxy) queryLocalInterface;
        }
        // A remote binder gets a new proxy; this descriptor must stay equal to the one u()
        // returns.
        return new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 2);
    }

    @Override
    public final Feature[] q() {
        return j5.b_2.b;
    }

    @Override
    public final Bundle r() {
        // getClass() only forces a NullPointerException when callbacks is null; no extras are
        // sent.
        this.callbacks.getClass();
        return new Bundle();
    }

    @Override
    public final String u() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String v() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean w() {
        return true;
    }
}
