// Stand-in for the measurement library's flag accessor z6_2; its one caller discards the result, so nothing is read here.
package com.google.android.gms.internal.measurement;

public final class z6_2 {
    public static void a() {
    }
}
