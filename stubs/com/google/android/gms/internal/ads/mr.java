// Stand-in for the ads SDK's holder of the client configuration (not served).
package com.google.android.gms.internal.ads;

public final class mr {
    public static final lr a = new lr();
}
