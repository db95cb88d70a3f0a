// Stand-in for the ads SDK's JavaScript session message listener (not served): x is its session service.
package com.google.android.gms.internal.ads;

public final class d60 {
    public final Object x;

    public d60(nq service) {
        this.x = service;
    }
}
