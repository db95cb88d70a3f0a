// Stand-in for an ads SDK flag (not served): a its default value.
package com.google.android.gms.internal.ads;

public final class mf {
    public final Object a;

    public mf(Object a) {
        this.a = a;
    }
}
