// Stand-in for the ads SDK's overlay event (not served): a the event code, b the ad's text.
package com.google.android.gms.internal.ads;

public final class gq0 {
    public final int a;
    public final String b;

    public gq0(int a, String b) {
        this.a = a;
        this.b = b;
    }
}
