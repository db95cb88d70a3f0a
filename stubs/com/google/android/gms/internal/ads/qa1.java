// Stand-in for the ads SDK's (not served) sample buffer (ExoPlayer's DecoderInputBuffer): d crypto
// info, e data, h supplemental data, m(flag) a flag test, q(length) room for length more bytes.
package com.google.android.gms.internal.ads;

import java.nio.ByteBuffer;

public final class qa1 {
    public final pa1 d = new pa1();
    public ByteBuffer e;
    public ByteBuffer h;
    private final int flags;

    public qa1(int flags) {
        this.flags = flags;
    }

    public boolean m(int flag) {
        return (flags & flag) == flag;
    }

    public void q(int length) {
        if (e == null) {
            e = ByteBuffer.allocate(length);
        } else if (e.capacity() < e.position() + length) {
            ByteBuffer bigger = ByteBuffer.allocate(e.position() + length);
            e.flip();
            e = bigger.put(e);
        }
    }
}
