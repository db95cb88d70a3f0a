// Stand-in for the shrunk client builder i5.f (an Api.AbstractClientBuilder); kind 3, the one used, builds the client telemetry client.
package i5;

import android.content.Context;
import android.os.Looper;

import app.telemetry.TelemetryServiceClient;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

public final class f extends Api.AbstractClientBuilder {
    public f(int kind) {
    }

    @Override
    public Api.Client buildClient(Context context, Looper looper, ClientSettings settings, Object options,
            ConnectionCallbacks callbacks, OnConnectionFailedListener failedListener) {
        return new TelemetryServiceClient(context, looper, settings, (TelemetryLoggingOptions) options, callbacks, failedListener);
    }
}
