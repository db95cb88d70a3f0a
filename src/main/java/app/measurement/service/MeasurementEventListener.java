/*
 * Callback type for logged measurement events, taking timestamp, bundle, origin and name.
 */
package app.measurement.service;

import android.os.Bundle;

/** Receives the events the measurement app logs. */
public interface MeasurementEventListener {
    void onEvent(long timestamp, Bundle bundle, String origin, String name);
}
