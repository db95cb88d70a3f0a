// Stand-in for the ads SDK's (not served) crypto data of a track (ExoPlayer's TrackOutput.CryptoData).
package com.google.android.gms.internal.ads;

public final class p1_2 {
    public final int a;
    public final byte[] b;
    public final int c;
    public final int d;

    public p1_2(int cryptoMode, byte[] encryptionKey, int encryptedBlocks, int clearBlocks) {
        this.a = cryptoMode;
        this.b = encryptionKey;
        this.c = encryptedBlocks;
        this.d = clearBlocks;
    }
}
