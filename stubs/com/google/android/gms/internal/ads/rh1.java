// Stand-in for the ads SDK's (not served) data block of a block allocator (ExoPlayer's Allocation).
package com.google.android.gms.internal.ads;

public final class rh1 {
    public final byte[] a;

    public rh1(byte[] data) {
        this.a = data;
    }
}
