// Stand-in for the ads SDK's (not served) crypto info of a sample (ExoPlayer's CryptoInfo):
// a iv, b key, c mode, d clear sizes, e encrypted sizes, f subsample count, g/h pattern blocks,
// i the framework info, j its pattern holder (API 24 and up).
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;

public final class pa1 {
    public byte[] a;
    public byte[] b;
    public int c;
    public int[] d;
    public int[] e;
    public int f;
    public int g;
    public int h;
    public final MediaCodec.CryptoInfo i = new MediaCodec.CryptoInfo();
    public final f30 j = tt0.a >= 24 ? new f30(i) : null;
}
