/*
 * Answers feature-flag queries from a mutable set of enabled flag names.
 */
package app.measurement.service;

import java.util.HashSet;
import java.util.Set;

/** The measurement app's feature flags; a flag is on when its name is in enabled. */
public final class MeasurementFlags {
    /**
     * Name of one flag, which is on once it is added to enabled.
     */
    public static final String SKIP_REFRESH = "skip_refresh";

    public final Set<String> enabled = new HashSet<>();

    /** Flags here hold for every app, so appId (null for the global value) does not narrow them. */
    public boolean isEnabled(String appId, String flag) {
        return enabled.contains(flag);
    }
}
