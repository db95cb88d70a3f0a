package app.telemetry;

import android.content.Context;

import com.google.android.gms.internal.ads.hd0;

import i5.f;

import app.measurement.service.t_2;

import t4.d_2;
import t4.e_2;

public final class TelemetryClient extends e_2 {
    public static final hd0 API;

    static {
        t_2 t_2Var = new t_2(29);
        f fVar = new f(3);
        // Built once at class load under the name ClientTelemetry.API and shared through this
        // static field.
        API = new hd0("ClientTelemetry.API", fVar, t_2Var);
    }

    public TelemetryClient(Context context, hd0 hd0Var, t4.b_2 b_2Var, d_2 d_2Var) {
        super(context, hd0Var, b_2Var, d_2Var);
    }
}
