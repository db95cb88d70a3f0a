/*
 * Declares the client telemetry API descriptor for Google Play services, built once in the static
 * initializer with a new client key. The constructor only forwards its arguments to GoogleApi.
 */
package app.telemetry;

import android.content.Context;

import com.google.android.gms.common.api.Api;

import i5.f;

import com.google.android.gms.common.api.GoogleApi;


public final class TelemetryClient extends GoogleApi {
    public static final Api API;

    static {
        Api.ClientKey clientKey = new Api.ClientKey();
        f fVar = new f(3);
        API = new Api("ClientTelemetry.API", fVar, clientKey);
    }

    public TelemetryClient(Context context, Api hd0Var, Api.ApiOptions b_2Var, GoogleApi.Settings d_2Var) {
        super(context, hd0Var, b_2Var, d_2Var);
    }
}
