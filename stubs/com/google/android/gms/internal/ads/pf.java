// Stand-in for the ads SDK's flag registry and reader (not served): the flags the code reads, the
// context they are read for, and a(flag) the value of a flag.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class pf {
    public static final mf I8 = new mf(0);
    public static final mf J8 = new mf(false);
    public static final mf za = new mf(false);
    public static Context context;

    public static void a(Context context) {
        pf.context = context.getApplicationContext();
    }

    public Object a(mf flag) {
        return flag.a;
    }
}
