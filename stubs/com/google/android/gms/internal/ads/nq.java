// Stand-in for the ads SDK's JavaScript session service (not served): z maps session ids to
// their running sessions.
package com.google.android.gms.internal.ads;

import java.util.HashMap;

public final class nq {
    public final Object z = new HashMap<String, pn0>();

    /** Starts a session under the id, replacing one already running under it. */
    public static void T(nq service, String sessionId) {
        ((HashMap<String, pn0>) service.z).put(sessionId, new pn0());
    }
}
