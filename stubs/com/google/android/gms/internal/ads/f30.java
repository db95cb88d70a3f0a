// Stand-in for a holder class of the ads SDK (not served), which the shrinker merged: the pattern
// holder of a sample's crypto info (x the framework info, y its pattern), or an edit text's
// wrapper (x the edit text).
package com.google.android.gms.internal.ads;

import android.media.MediaCodec;
import android.widget.EditText;

public final class f30 {
    public final Object x;
    public final Object y;

    public f30(MediaCodec.CryptoInfo cryptoInfo) {
        this.x = cryptoInfo;
        this.y = new MediaCodec.CryptoInfo.Pattern(0, 0);
    }

    public f30(EditText editText) {
        this.x = editText;
        this.y = null;
    }
}
