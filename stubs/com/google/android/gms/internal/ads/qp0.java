// Stand-in for the ads SDK's (not served) big-endian byte reader (ExoPlayer's ParsableByteArray):
// a the bytes, f(limit) makes room and rewinds, i(position) seeks, z() unsigned short, y() int.
package com.google.android.gms.internal.ads;

public final class qp0 {
    public byte[] a;
    private int position;

    public qp0(int length) {
        a = new byte[length];
    }

    public void f(int limit) {
        if (a.length < limit) {
            a = new byte[limit];
        }
        position = 0;
    }

    public void i(int position) {
        this.position = position;
    }

    public int z() {
        return (a[position++] & 0xFF) << 8 | (a[position++] & 0xFF);
    }

    public int y() {
        return z() << 16 | z();
    }
}
