// Stand-in for the ads SDK's measurement session (not served): a() finishes it.
package com.google.android.gms.internal.ads;

public final class pn0 {
    public boolean finished;

    public void a() {
        finished = true;
    }
}
