/*
 * Checks that TelemetryClient.API names itself ClientTelemetry.API and builds a
 * TelemetryServiceClient. It also checks how that client turns a binder into a service interface
 * and which connection settings it reports. client builds one on the main looper with default
 * ClientSettings, no-op connection callbacks and a listener that ignores failures.
 */
package app.telemetry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Binder;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.TelemetryLoggingOptions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TelemetryServiceClientTest {
    /**
     * The client reports this interface descriptor, and the local binder is registered under it so
     * queryLocalInterface can find the proxy.
     */
    static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";

    final Context context = RuntimeEnvironment.getApplication();
    final ConnectionCallbacks callbacks = new ConnectionCallbacks() {
        @Override public void onConnected(android.os.Bundle hint) { }
        @Override public void onConnectionSuspended(int cause) { }
    };

    TelemetryServiceClient client(TelemetryLoggingOptions options) {
        return new TelemetryServiceClient(context, Looper.getMainLooper(), ClientSettings.createDefault(context), options, callbacks, r -> { });
    }

    @Test
    public void apiNamedClientTelemetryBuildsTheTelemetryServiceClient() {
        assertEquals("ClientTelemetry.API", TelemetryClient.API.zad());
        Object built = TelemetryClient.API.zaa().buildClient(context, Looper.getMainLooper(), ClientSettings.createDefault(context),
                TelemetryLoggingOptions.builder().build(), callbacks, r -> { });
        assertEquals(DESCRIPTOR, ((TelemetryServiceClient) built).getServiceDescriptor());
    }

    @Test
    public void binderBecomesNothingTheLocalProxyOrANewProxy() {
        TelemetryServiceClient client = client(TelemetryLoggingOptions.builder().build());
        // No binder gives no interface.
        assertNull(client.createServiceInterface(null));

        Binder local = new Binder();
        TelemetryServiceProxy attached = new TelemetryServiceProxy(local, DESCRIPTOR, 2);
        // A binder with an interface attached under the descriptor hands back that very object, so
        // no new proxy is made.
        local.attachInterface(attached, DESCRIPTOR);
        assertSame(attached, client.createServiceInterface(local));

        Binder remote = new Binder();
        // A binder with nothing attached is wrapped in a new proxy whose asBinder is that binder.
        TelemetryServiceProxy made = (TelemetryServiceProxy) client.createServiceInterface(remote);
        assertNotSame(attached, made);
        assertSame(remote, made.asBinder());
    }

    @Test
    public void connectionSettingsOfTheTelemetryService() {
        TelemetryServiceClient client = client(TelemetryLoggingOptions.builder().build());
        assertEquals("com.google.android.gms.common.telemetry.service.START", client.getStartServiceAction());
        assertEquals(203400000, client.getMinApkVersion());
        assertEquals("CLIENT_TELEMETRY", client.getApiFeatures()[0].getName());
        // The service is looked up dynamically, and with default options the request carries no
        // extra arguments.
        assertTrue(client.getUseDynamicLookup());
        assertTrue(client.getGetServiceRequestExtraArgs().isEmpty());
        // Null options end in a NullPointerException once the extra arguments are asked for.
        assertThrows(NullPointerException.class, () -> client(null).getGetServiceRequestExtraArgs());
    }
}
