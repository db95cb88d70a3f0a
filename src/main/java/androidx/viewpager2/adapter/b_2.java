package androidx.viewpager2.adapter;

import android.media.MediaCodec;
import android.view.ViewParent;

import androidx.collection.LongSparseArray;
import androidx.datastore.preferences.protobuf.i_2;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.internal.ads.f30;
import com.google.android.gms.internal.ads.i3_2;
import com.google.android.gms.internal.ads.p1_2;
import com.google.android.gms.internal.ads.p4;
import com.google.android.gms.internal.ads.pa1;
import com.google.android.gms.internal.ads.qa1;
import com.google.android.gms.internal.ads.qp0;
import com.google.android.gms.internal.ads.rh1;
import com.google.android.gms.internal.ads.tt0;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.render.ScreenAdapter;

/**
 * Either a queue of sample data blocks (built with an {@link i_2} block pool) or the lifecycle
 * updater of a {@link FragmentStateAdapter}'s fragments (built with the adapter).
 */
public final class b_2
{
    /**
     * The RecyclerView must be the direct child of a ViewPager2. Any other parent, including null,
     * throws IllegalStateException.
     */
    public static ViewPager2 a(RecyclerView recyclerView)
    {
        ViewParent parent = recyclerView.getParent();
        if (parent instanceof ViewPager2) {
            return (ViewPager2) parent;
        }
        throw new IllegalStateException("Expected ViewPager2 instance. Got: " + parent);
    }


    /**
     * In queue mode, c is the oldest node still held and e is the node being written, with a as
     * the write position. In lifecycle mode, e is read as the ViewPager2 and a is the id of the
     * last item made current.
     */
    public Object c;
    public Object e;

    public final Object f;
    public Object d;
    public Object b;
    public long a;

    /**
     * Creates a sample queue that obtains its data blocks from {@code dataBlockPool}.
     *
     * @param dataBlockPool The {@link i_2} from which data blocks will be obtained.
     */
    public b_2(i_2 dataBlockPool) {
        this.f = dataBlockPool;
        b = new qp0(32);
        // The chain starts with one node at absolute position 0, shared by c, d and e.
        i3_2 node = new i3_2(0L);
        c = node;
        d = node;
        e = node;
    }

    /**
     * Discards data up to the specified absolute position, allowing this space to be reused.
     * A position of -1 is ignored.
     *
     * @param absolutePosition The absolute position up to which data can be discarded.
     */
    public void c(long absolutePosition) {
        if (absolutePosition == -1) {
            return;
        }
        i3_2 dataNode;
        while (true) {
            dataNode = (i3_2) c;
            // A node spans w (inclusive) to x (exclusive). Nodes ending at or before the position
            // are released; the loop stops at the first node that ends after it.
            if (absolutePosition < dataNode.x) {
                break;
            }
            i_2 manager = (i_2) f;
            rh1 dataBlock = (rh1) dataNode.y;
            // The block goes back on the pool's stack and the handed-out count drops, matching the
            // increment in d(). notifyAll wakes threads waiting on the pool's lock.
            synchronized (manager) {
                rh1[] dataBlockArr = (rh1[]) manager.d;
                int i = manager.c;
                manager.c = i + 1;
                dataBlockArr[i] = dataBlock;
                manager.b--;
                manager.notifyAll();
            }
            // The released node is unlinked so it no longer holds the block or the rest of the
            // chain.
            dataNode.y = null;
            i3_2 next = (i3_2) ((i3_2) c).z;
            ((i3_2) c).z = null;
            c = next;
        }
        // The read node must never point at a released node, so it moves up to the first kept node
        // when it lags.
        if (((i3_2) d).w < dataNode.w) {
            d = dataNode;
        }
    }

    /**
     * Reads the sample described by {@code sampleInfo} into {@code sampleBuffer}, first reading its
     * encryption data and splitting off its supplemental data when the buffer flags ask for them.
     *
     * @return The node that holds the next unread byte.
     */
    public static i3_2 g(
            i3_2 dataNode, qa1 sampleBuffer, p4 sampleInfo, qp0 scratch) {
        // Bit 30 (0x40000000) is set, so an encryption header sits in front of the sample data.
        if (sampleBuffer.m(1073741824)) {
            long offset = sampleInfo.y;

            // Read the signal byte.
            scratch.f(1);
            dataNode = f(dataNode, offset, scratch.a, 1);
            offset++;
            byte signalByte = scratch.a[0];
            // For example, signal byte 0x88 means a subsample table follows and the IV is 8 bytes
            // long. The last 8 bytes of the 16-byte IV array stay zero from the fill.
            boolean subsampleEncryption = (signalByte & 0x80) != 0;
            int ivSize = signalByte & 0x7F;

            pa1 cryptoInfo = sampleBuffer.d;

            if (cryptoInfo.a == null) {
                cryptoInfo.a = new byte[16];
            } else {
                // Zero out the IV array before the new IV is read into it.
                Arrays.fill(cryptoInfo.a, (byte) 0);
            }

            // Read the IV.
            dataNode = f(dataNode, offset, cryptoInfo.a, ivSize);
            offset += ivSize;

            // Read the subsample count, if present.
            int subsampleCount;
            if (subsampleEncryption) {
                scratch.f(2);
                dataNode = f(dataNode, offset, scratch.a, 2);
                offset += 2;
                subsampleCount = scratch.z();
            } else {
                subsampleCount = 1;
            }

            // Write the clear and encrypted subsample sizes.
            int[] clearDataSizes = cryptoInfo.d;
            // Existing arrays are reused only when long enough. Otherwise new ones are made and
            // stored in cryptoInfo below.
            if (clearDataSizes == null || clearDataSizes.length < subsampleCount) {
                clearDataSizes = new int[subsampleCount];
            }
            int[] encryptedDataSizes = cryptoInfo.e;
            if (encryptedDataSizes == null || encryptedDataSizes.length < subsampleCount) {
                encryptedDataSizes = new int[subsampleCount];
            }

            if (subsampleEncryption) {
                // Each subsample entry is 6 bytes: a 2-byte clear size, then a 4-byte encrypted
                // size. Three subsamples take 18 bytes.
                int subsampleDataLength = 6 * subsampleCount;
                scratch.f(subsampleDataLength);
                dataNode = f(dataNode, offset, scratch.a, subsampleDataLength);
                offset += subsampleDataLength;
                scratch.i(0);
                for (int i = 0; i < subsampleCount; i++) {
                    clearDataSizes[i] = scratch.z();
                    encryptedDataSizes[i] = scratch.y();
                }
            } else {
                clearDataSizes[0] = 0;
                // With no table, the whole payload after the header counts as encrypted. A
                // 100-byte sample with a 9-byte header (1 signal plus 8 IV) gives 91 encrypted
                // bytes and 0 clear.
                encryptedDataSizes[0] = sampleInfo.x - (int) (offset - sampleInfo.y);
            }

            // Populate the cryptoInfo.
            p1_2 cryptoData = (p1_2) sampleInfo.z;
            byte[] key = cryptoData.b;
            byte[] iv = cryptoInfo.a;
            cryptoInfo.f = subsampleCount;
            cryptoInfo.d = clearDataSizes;
            cryptoInfo.e = encryptedDataSizes;
            cryptoInfo.b = key;
            cryptoInfo.a = iv;
            cryptoInfo.c = cryptoData.a;
            cryptoInfo.g = cryptoData.c;
            cryptoInfo.h = cryptoData.d;
            MediaCodec.CryptoInfo frameworkCryptoInfo = cryptoInfo.i;
            frameworkCryptoInfo.numSubSamples = subsampleCount;
            frameworkCryptoInfo.numBytesOfClearData = clearDataSizes;
            frameworkCryptoInfo.numBytesOfEncryptedData = encryptedDataSizes;
            frameworkCryptoInfo.key = key;
            frameworkCryptoInfo.iv = iv;
            frameworkCryptoInfo.mode = cryptoInfo.c;
            // MediaCodec.CryptoInfo.Pattern exists only from API level 24.
            if (tt0.a >= 24) {
                f30 patternHolder = cryptoInfo.j;
                patternHolder.getClass();
                ((MediaCodec.CryptoInfo.Pattern) patternHolder.y).set(cryptoInfo.g, cryptoInfo.h);
                ((MediaCodec.CryptoInfo) patternHolder.x).setPattern((MediaCodec.CryptoInfo.Pattern) patternHolder.y);
            }

            // Adjust the offset and size to take into account the bytes read.
            int bytesRead = (int) (offset - sampleInfo.y);
            // Offset and size move past the header, so later reads see only the payload.
            sampleInfo.y += bytesRead;
            sampleInfo.x -= bytesRead;
        }

        // Bit 28 (0x10000000) is set: a 4-byte size gives the length of the main data, and
        // whatever follows is supplemental.
        if (sampleBuffer.m(268435456)) {
            // Read the size of the sample data.
            scratch.f(4);
            dataNode = f(dataNode, sampleInfo.y, scratch.a, 4);
            int sampleDataSize = scratch.y();
            sampleInfo.y += 4;
            sampleInfo.x -= 4;

            // Read the sample data.
            sampleBuffer.q(sampleDataSize);
            dataNode = e(dataNode, sampleInfo.y, sampleBuffer.e, sampleDataSize);
            sampleInfo.y += sampleDataSize;
            sampleInfo.x -= sampleDataSize;

            // Read the remaining bytes as supplemental data, reusing the buffer if it is large enough.
            if (sampleBuffer.h != null && sampleBuffer.h.capacity() >= sampleInfo.x) {
                ((Buffer) sampleBuffer.h).clear();
            } else {
                // clear() on the reused buffer resets position and limit; a new buffer is sized to
                // exactly the remaining bytes.
                sampleBuffer.h = ByteBuffer.allocate(sampleInfo.x);
            }
            return e(dataNode, sampleInfo.y, sampleBuffer.h, sampleInfo.x);
        }

        // Read sample data.
        sampleBuffer.q(sampleInfo.x);
        return e(dataNode, sampleInfo.y, sampleBuffer.e, sampleInfo.x);
    }

    /**
     * Copies {@code length} bytes, starting at {@code absolutePosition}, from the node chain into
     * {@code buffer}.
     *
     * @param buffer The buffer into which the read data is copied.
     * @param length The number of bytes to copy.
     * @return The node that holds the next unread byte.
     */
    public static i3_2 e(
            i3_2 supplemental, long absolutePosition, ByteBuffer buffer, int length) {
        i3_2 dataNode = supplemental;
        long i = absolutePosition;

        // Fast forward if necessary.
        while (i >= dataNode.x) {
            dataNode = (i3_2) dataNode.z;
        }
        while (length > 0) {
            // Each copy stays within one node's block, starting at i - w. With w=65536, x=131072,
            // i=70000 and length 100000, the first copy takes 61072 bytes from offset 4464.
            int thisReadLength = Math.min(length, (int) (dataNode.x - i));
            rh1 dataBlock = (rh1) dataNode.y;
            dataBlock.getClass();
            buffer.put(dataBlock.a, (int) (i - dataNode.w), thisReadLength);
            length -= thisReadLength;
            i += thisReadLength;
            // The node advances when a read ends exactly on its end, so the returned node always
            // holds the next unread byte.
            if (i == dataNode.x) {
                dataNode = (i3_2) dataNode.z;
            }
        }
        return dataNode;
    }

    /**
     * Copies {@code length} bytes, starting at {@code absoluteReadPosition}, from the node chain to
     * the start of {@code buffer}.
     *
     * @param length The number of bytes to copy.
     * @return The node that holds the next unread byte.
     */
    public static i3_2 f(
            i3_2 dataBlockQueue, long absoluteReadPosition, byte[] buffer, int length) {
        // Same walk as e, but into a byte array starting at index 0.
        i3_2 dataNode = dataBlockQueue;
        long i = absoluteReadPosition;
        int offset = 0;

        // Fast forward if necessary.
        while (i >= dataNode.x) {
            dataNode = (i3_2) dataNode.z;
        }
        // Copy at most the rest of the current node on each step.
        int remaining = length;
        while (remaining > 0) {
            int localLength = Math.min(remaining, (int) (dataNode.x - i));
            rh1 dataBlock = (rh1) dataNode.y;
            dataBlock.getClass();
            System.arraycopy(dataBlock.a, (int) (i - dataNode.w), buffer, offset, localLength);
            remaining -= localLength;
            offset += localLength;
            i += localLength;
            if (i == dataNode.x) {
                dataNode = (i3_2) dataNode.z;
            }
        }
        return dataNode;
    }

    /**
     * Gives the write node a data block if it has none, taking one from the pool or allocating a
     * new one, and returns how many of {@code length} bytes fit before the end of that node.
     */
    public int d(int length) {
        i3_2 lastNode = (i3_2) e;
        // A node gets a block only on its first write. The pool is changed under its lock, the
        // same lock c() uses to return blocks.
        boolean needAllocation = lastNode.y == null;
        if (needAllocation) {
            i_2 manager = (i_2) f;
            rh1 dataBlock;
            synchronized (manager) {
                // The stack array doubles once handed-out blocks outnumber its slots, so c() can
                // always push every block back.
                manager.b++;
                rh1[] dataBlockArr;
                int i = manager.c;
                if (i > 0) {
                    dataBlockArr = (rh1[]) manager.d;
                    i--;
                    manager.c = i;
                    dataBlock = dataBlockArr[i];
                    dataBlock.getClass();
                    dataBlockArr[i] = null;
                } else {
                    dataBlock = new rh1(new byte[65536]);
                    rh1[] dataBlockArr2 = (rh1[]) manager.d;
                    if (manager.b > dataBlockArr2.length) {
                        manager.d = (rh1[]) Arrays.copyOf(dataBlockArr2, 2 * dataBlockArr2.length);
                    }
                }
            }
            // The next node begins at this node's end position.
            i3_2 next = new i3_2(
                    ((i3_2) e).x);
            lastNode.y = dataBlock;
            lastNode.z = next;
        }
        // This is the room left before the node's end. With end 65536, write position 65000 and
        // length 1000, it returns 536.
        return Math.min(length, (int) (((i3_2) e).x - a));
    }

    /**
     * Updates the lifecycle state of the added fragments: RESUMED for the current page, STARTED for
     * the others. Does nothing if the current page is unchanged, unless {@code forceUpdate} is set.
     */
    public void b(boolean forceUpdate)
    {
        Fragment f;
        FragmentStateAdapter
            rvAdapter = (FragmentStateAdapter)this.f;
        LongSparseArray<Fragment>
            list = rvAdapter.mFragments;
        // No fragments or no items means nothing to update; the first two checks also skip the
        // update.
        if (
            rvAdapter.mFragmentManager.isStateSaved() ||
            ((ViewPager2) e).getScrollState() != 0 ||
            list.size() == 0 || ((ScreenAdapter) rvAdapter).items.size() == 0) {
            return;
        }
        int currentItem = ((ViewPager2)e).getCurrentItem();
        if (currentItem >= ((ScreenAdapter) rvAdapter).items.size()) {
            return;
        }
        long itemId = currentItem;
        // a starts at -1, so the first call that gets past the checks always updates.
        if (itemId == a && !forceUpdate) {
            return;
        }
        // a changes only after these checks pass, so a skipped call is retried on the next event.
        if ((f = (Fragment)list.get(itemId, null)) == null || !f.isAdded()) {
            return;
        }
        a = itemId;
        FragmentManager fm = rvAdapter.mFragmentManager;
        fm.getClass();
        FragmentTransaction
            transaction = fm.beginTransaction();
        Fragment currentFragment = null;
        List<List> savedStates = new ArrayList<>();
        for (int ix = 0; ix < list.size(); ix++) {
            long key = list.keyAt(ix);
            Fragment fragment = list.valueAt(ix);
            if (!fragment.isAdded())
                continue;

            // Fragments other than the current one are capped at STARTED. The current one is set
            // to RESUMED after the loop, so its operation is added last.
            if (key != a) {
                transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED);

                List fragmentSavedState = rvAdapter.mFragmentEventDispatcher.dispatchMaxLifecyclePreUpdated(fragment, Lifecycle.State.STARTED);

                savedStates.add(fragmentSavedState);
            } else
                currentFragment = fragment;

            boolean isSelected = key == a;
            // X is true only on the fragment whose key matches the current item.
            if (fragment.isMenuVisible() != isSelected) {
                fragment.setMenuVisibility(isSelected);
            }
        }
        if (currentFragment != null) {
            transaction.setMaxLifecycle(currentFragment, Lifecycle.State.RESUMED);

            List fragmentSavedState = rvAdapter.mFragmentEventDispatcher.dispatchMaxLifecyclePreUpdated(currentFragment, Lifecycle.State.RESUMED);

            savedStates.add(fragmentSavedState);
        }

        // Commit only when the transaction has operations. The collected lists are then handled in
        // reverse order, the current fragment's first.
        if (!transaction.isEmpty()) {
            transaction.commitNow();
            Collections.reverse(savedStates);

            for (List ix: savedStates) {
                rvAdapter.mFragmentEventDispatcher.dispatchPostEvents(ix);
            }
        }
    }

    /**
     * Creates a lifecycle updater for the fragments of {@code adapter}; no item is current yet.
     */
    public b_2(FragmentStateAdapter adapter)
    {
        this.f = adapter;
        // -1 never equals a current item index, since those are 0 or more.
        a = -1L;
    }

}
