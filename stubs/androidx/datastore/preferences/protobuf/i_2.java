// Stand-in for the shrunk block allocator (ExoPlayer-style DefaultAllocator) that the ads SDK bundles
// (not served): b blocks handed out, c blocks free on the stack, d the stack of free blocks.
package androidx.datastore.preferences.protobuf;

import com.google.android.gms.internal.ads.rh1;

public final class i_2 {
    public int b;
    public int c;
    public Object d;

    public i_2(int stackSlots) {
        d = new rh1[stackSlots];
    }
}
