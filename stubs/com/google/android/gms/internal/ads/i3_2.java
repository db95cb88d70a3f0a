// Stand-in for the ads SDK's (not served) node of a sample data queue (ExoPlayer's AllocationNode):
// w start, x end (start plus one 65536-byte block), y its block, z the next node.
package com.google.android.gms.internal.ads;

public final class i3_2 {
    public final long w;
    public final long x;
    public Object y;
    public Object z;

    public i3_2(long startPosition) {
        this.w = startPosition;
        this.x = startPosition + 65536;
    }
}
