/*
 * Caches byte arrays for reuse up to sizeLimit total bytes. Returned arrays go into two lists: one
 * sorted by length, which getBuf searches for the smallest fit, and one in return order, which
 * trim evicts from oldest first. currentSize counts only arrays currently held in the pool.
 */
package cn.m4399.analy.support.network;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

class ByteArrayPool {
    private static final Comparator<byte[]> BUF_COMPARATOR = new Comparator<byte[]>() {
        @Override
        public int compare(byte[] lhs, byte[] rhs) {
            return lhs.length - rhs.length;
        }
    };
    private final List<byte[]> buffersByLastUse = new ArrayList<>();
    private final List<byte[]> buffersBySize = new ArrayList<>(64);
    private int currentSize = 0;
    private final int sizeLimit;

    ByteArrayPool(int sizeLimit) {
        this.sizeLimit = sizeLimit;
    }

    synchronized byte[] getBuf(int len) {
        for (int i = 0; i < buffersBySize.size(); i++) {
            byte[] buf = buffersBySize.get(i);
            // Because buffersBySize is sorted ascending, the first match is the tightest fit,
            // though it may be longer than len.
            if (buf.length >= len) {
                currentSize -= buf.length;
                buffersBySize.remove(i);
                buffersByLastUse.remove(buf);
                return buf;
            }
        }

        return new byte[len];
    }

    synchronized void returnBuf(byte[] buf) {
        if (buf == null || buf.length > sizeLimit) {
            return;
        }

        buffersByLastUse.add(buf);
        int pos = Collections.binarySearch(buffersBySize, buf, BUF_COMPARATOR);
        if (pos < 0) {
            pos = -pos - 1;
        }

        buffersBySize.add(pos, buf);
        currentSize += buf.length;
        trim();
    }

    private synchronized void trim() {
        // Example with sizeLimit 4096: returning 1024, 2048 and 2048 brings currentSize to 5120,
        // so the 1024 returned first is evicted, leaving 4096.
        while (currentSize > sizeLimit) {
            byte[] buf = buffersByLastUse.remove(0);
            buffersBySize.remove(buf);
            currentSize -= buf.length;
        }
    }
}
