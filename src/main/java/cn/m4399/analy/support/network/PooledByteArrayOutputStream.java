/*
 * A ByteArrayOutputStream whose backing array is borrowed from a ByteArrayPool and swapped for
 * larger pooled arrays as it grows. close hands the array back, so toByteArray must be called
 * first.
 */
package cn.m4399.analy.support.network;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class PooledByteArrayOutputStream extends ByteArrayOutputStream {
    private final ByteArrayPool pool;

    PooledByteArrayOutputStream(ByteArrayPool pool, int size) {
        this.pool = pool;
        // Replaces the superclass's default array with one of at least 256 bytes, so a content
        // length of -1 still works.
        this.buf = pool.getBuf(Math.max(size, 256));
    }

    /**
     * Ensures there is enough space in the buffer for the given number of
     * additional bytes.
     */
    private void expandIfNeeded(int increment) {
        if (count + increment <= buf.length) {
            return;
        }

        // Grows to twice the needed size: with count 200 in a 256-byte array, writing 100 more
        // asks the pool for 600.
        byte[] newbuf = pool.getBuf((count + increment) * 2);
        System.arraycopy(buf, 0, newbuf, 0, count);
        pool.returnBuf(buf);
        buf = newbuf;
    }

    @Override
    public void close() throws IOException {
        pool.returnBuf(buf);
        buf = null;
        super.close();
    }

    @Override
    public void finalize() {
        pool.returnBuf(buf);
    }

    @Override
    public synchronized void write(byte[] buffer, int offset, int len) {
        expandIfNeeded(len);
        super.write(buffer, offset, len);
    }

    @Override
    public synchronized void write(int oneByte) {
        expandIfNeeded(1);
        super.write(oneByte);
    }
}
