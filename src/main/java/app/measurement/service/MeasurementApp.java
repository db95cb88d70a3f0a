/*
 * Holds the measurement app's flags and logger, and checks that a logger exists before it is used.
 */
package app.measurement.service;

/** The measurement app's components: its flags and its log. */
public final class MeasurementApp {
    public final MeasurementFlags config;
    public final AppLogger logger;

    public MeasurementApp(MeasurementFlags config, AppLogger logger) {
        this.config = config;
        this.logger = logger;
    }

    /** A component is used only once it has been created. */
    public static void ensureInitialized(AppLogger logger) {
        // Only a null logger fails this check; nothing else is looked at.
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
