// Stand-in for the ads SDK's reward item wrapper: x is the remote reward item, may be null.
package com.google.android.gms.internal.ads;

public final class ea {
    public final Object x;

    public ea(op item) {
        this.x = item;
    }
}
