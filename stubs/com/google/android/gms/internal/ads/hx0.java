// Stand-in for an ads SDK event (not served): a the failure message, b the event kind.
package com.google.android.gms.internal.ads;

public final class hx0 {
    public final String a;
    public final int b;

    public hx0(String a, int b) {
        this.a = a;
        this.b = b;
    }
}
