package androidx.viewpager2.adapter;

import static org.junit.Assert.*;

import android.media.MediaCodec;
import androidx.datastore.preferences.protobuf.i_2;
import com.google.android.gms.internal.ads.*;
import java.nio.ByteBuffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SampleQueueTest {
    private final i_2 pool = new i_2(1);
    private final b_2 queue = new b_2(pool);
    private final i3_2 first = (i3_2) queue.c;

    private void write(byte[] data) {
        for (int off = 0; off < data.length; ) {
            int n = queue.d(data.length - off);
            i3_2 node = (i3_2) queue.e;
            System.arraycopy(data, off, ((rh1) node.y).a, (int) (queue.a - node.w), n);
            off += n;
            queue.a += n;
            if (queue.a == node.x) queue.e = node.z;
        }
    }

    private static byte[] bytes(int... v) {
        byte[] b = new byte[v.length];
        for (int i = 0; i < v.length; i++) b[i] = (byte) v[i];
        return b;
    }

    private static p4 info(int size) {
        p4 info = new p4();
        info.x = size;
        info.z = new p1_2(1, bytes(7, 7), 1, 9);
        return info;
    }

    @Test
    public void allocatesReusesAndDiscardsBlocks() {
        write(new byte[70000]);
        assertEquals(2, pool.b);
        assertEquals(2, ((rh1[]) pool.d).length);
        rh1 firstBlock = (rh1) first.y;
        Object second = first.z;
        queue.c(-1);
        assertSame(first, queue.c);
        queue.c(65536);
        assertEquals(1, pool.b);
        assertEquals(1, pool.c);
        assertNull(first.y);
        assertSame(second, queue.c);
        assertSame(queue.c, queue.d);
        write(new byte[61073]);
        assertSame(firstBlock, ((i3_2) queue.e).y);
    }

    @Test
    public void readsPlainSampleAcrossBlocks() {
        byte[] data = new byte[66000];
        data[65000] = 1;
        data[65999] = 2;
        write(data);
        qa1 buffer = new qa1(0);
        p4 info = info(1000);
        info.y = 65000;
        assertSame(first.z, b_2.g(first, buffer, info, new qp0(4)));
        assertEquals(1, buffer.e.get(0));
        assertEquals(2, buffer.e.get(999));
    }

    @Test
    public void readsEncryptionHeaderWithSubsamples() {
        // signal 0x88, 8-byte IV, 2 subsamples (1 clear + 3 encrypted, 2 clear + 1 encrypted)
        write(bytes(0x88, 1, 2, 3, 4, 5, 6, 7, 8, 0, 2, 0, 1, 0, 0, 0, 3, 0, 2, 0, 0, 0, 1, 9, 9, 9, 9, 9, 9, 9));
        qa1 buffer = new qa1(0x40000000);
        p4 info = info(30);
        b_2.g(first, buffer, info, new qp0(1));
        pa1 crypto = buffer.d;
        assertArrayEquals(bytes(1, 2, 3, 4, 5, 6, 7, 8, 0, 0, 0, 0, 0, 0, 0, 0), crypto.a);
        assertArrayEquals(new int[] {1, 2}, crypto.d);
        assertArrayEquals(new int[] {3, 1}, crypto.e);
        assertEquals(2, crypto.i.numSubSamples);
        assertEquals(9, ((MediaCodec.CryptoInfo.Pattern) crypto.j.y).getSkipBlocks());
        assertEquals(23, info.y);
        assertEquals(7, buffer.e.position());
    }

    @Test
    public void readsEncryptedSampleWithSupplementalData() {
        // signal 0x02 (2-byte IV, no table), main size 3, main data, 2 supplemental bytes
        write(bytes(0x02, 5, 6, 0, 0, 0, 3, 1, 2, 3, 8, 9));
        qa1 buffer = new qa1(0x50000000);
        ByteBuffer supplemental = ByteBuffer.allocate(8);
        buffer.h = supplemental;
        b_2.g(first, buffer, info(12), new qp0(1));
        assertEquals(0, buffer.d.d[0]);
        assertEquals(9, buffer.d.e[0]);
        assertEquals(ByteBuffer.wrap(bytes(1, 2, 3)), buffer.e.flip());
        assertSame(supplemental, buffer.h);
        assertEquals(ByteBuffer.wrap(bytes(8, 9)), buffer.h.flip());
    }
}
