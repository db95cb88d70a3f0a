/*
 * Binds to the client telemetry service through Play services, found by its start action and
 * interface descriptor with dynamic lookup enabled. A bound binder is turned into a
 * TelemetryServiceProxy unless it already is one. The logging options given to the constructor are
 * kept, but they are only null-checked when the request extras, always an empty Bundle, are built.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;

import com.google.android.gms.common.internal.ClientSettings;

import com.google.android.gms.common.api.internal.OnConnectionFailedListener;

import com.google.android.gms.common.internal.GmsClient;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

public final class TelemetryServiceClient extends GmsClient {
    /**
     * Holds the logging options from the constructor; nothing here reads their content.
     */
    public final TelemetryLoggingOptions callbacks;

    public TelemetryServiceClient(Context context, Looper looper, ClientSettings d_2Var, TelemetryLoggingOptions i_2Var, ConnectionCallbacks fVar, OnConnectionFailedListener g_2Var) {
        super(context, looper, 270, d_2Var, fVar, g_2Var);
        this.callbacks = i_2Var;
    }

    @Override
    public final int getMinApkVersion() {
        return 203400000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields no interface.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
        // A local object is reused as is when it is already a TelemetryServiceProxy.
        if (queryLocalInterface instanceof TelemetryServiceProxy) {
            return (TelemetryServiceProxy) queryLocalInterface;
        }
        // A remote binder gets a new proxy; this descriptor must stay equal to the one getServiceDescriptor()
        // returns.
        return new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 2);
    }

    @Override
    public final Feature[] getApiFeatures() {
        return com.google.android.gms.internal.base.zaf.zab;
    }

    @Override
    public final Bundle getGetServiceRequestExtraArgs() {
        // getClass() throws NullPointerException when the options are null, so null options fail
        // here.
        this.callbacks.getClass();
        return new Bundle();
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final boolean getUseDynamicLookup() {
        return true;
    }
}
