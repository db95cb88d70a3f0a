/*
 * Writes measurement messages to the Android log under the tag Measurement.
 */
package app.measurement.service;

import android.util.Log;

/** The measurement app's log, written to the Android log under one tag. */
public final class AppLogger {
    public final Channel error = new Channel(Log.ERROR);

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        /**
         * Example: log(42, "bad count") prints "bad count: 42" at the channel's priority.
         */
        public void log(Object value, String message) {
            Log.println(priority, "Measurement", message + ": " + value);
        }
    }
}
