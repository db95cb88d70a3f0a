/*
 * Adapts a listener to MeasurementEventListener: each onEvent call passes timestamp, bundle,
 * origin and name, in that order, to the wrapped listener. A RemoteException from that call is
 * caught and logged as an error through the service's app logger, and is never rethrown.
 */
package app.measurement.service;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.v0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class EventListenerAdapter implements MeasurementEventListener {
    public final AppMeasurementDynamiteService service;

    public final v0_2 listener;

    public EventListenerAdapter(AppMeasurementDynamiteService service, v0_2 listener) {
        this.service = service;
        this.listener = listener;
    }

    @Override
    public final void onEvent(long timestamp, Bundle bundle, String origin, String name) {
        try {
            this.listener.V1(timestamp, bundle, origin, name);
        } catch (RemoteException e) {
            MeasurementApp app = this.service.w;
            // When the service holds no app, the exception is dropped without any logging.
            if (app != null) {
                AppLogger logger = app.logger;
                // ensureInitialized is called on the logger before its error channel is used.
                MeasurementApp.ensureInitialized(logger);
                logger.error.log(e, "Event listener threw exception");
            }
        }
    }
}
