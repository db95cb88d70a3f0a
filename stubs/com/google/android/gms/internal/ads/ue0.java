// Stand-in for an ads SDK event (not served): a the loaded result, b the event kind.
package com.google.android.gms.internal.ads;

public final class ue0 {
    public final Object a;
    public final int b;

    public ue0(Object a, int b) {
        this.a = a;
        this.b = b;
    }
}
