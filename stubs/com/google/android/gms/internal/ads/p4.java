// Stand-in for the ads SDK's (not served) sample extras (ExoPlayer's SampleExtrasHolder):
// x size, y absolute offset, z crypto data.
package com.google.android.gms.internal.ads;

public final class p4 {
    public int x;
    public long y;
    public Object z;
}
