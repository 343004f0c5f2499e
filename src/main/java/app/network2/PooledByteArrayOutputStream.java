package app.network2;

import com.android.volley.toolbox.ByteArrayPool;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * ByteArrayOutputStream whose backing array is obtained from and returned to a ByteArrayPool, instead
 * of being grown by copying into a fresh array.
 */
public final class PooledByteArrayOutputStream extends ByteArrayOutputStream {
    public final ByteArrayPool pool;

    public PooledByteArrayOutputStream(ByteArrayPool pool, int size) {
        this.pool = pool;
        // Requests below 256 bytes still get a 256-byte buffer.
        this.buf = pool.getBuf(Math.max(size, 256));
    }

    // Swaps in a larger pooled buffer when the pending bytes would not fit.
    public final void ensureCapacity(int needed) {
        int count = this.count;
        if (count + needed > this.buf.length) {
            // Grows to twice the required total. With count 200 and needed 100 on a 256-byte
            // buffer, a 600-byte array is obtained.
            byte[] newBuf = this.pool.getBuf((count + needed) * 2);
            System.arraycopy(this.buf, 0, newBuf, 0, this.count);
            this.pool.returnBuf(this.buf);
            this.buf = newBuf;
        }
    }

    @Override // java.io.ByteArrayOutputStream, java.io.OutputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        this.pool.returnBuf(this.buf);
        this.buf = null;
        super.close();
    }

    @Override // java.lang.Object
    public final void finalize() {
        this.pool.returnBuf(this.buf);
    }

    @Override // java.io.ByteArrayOutputStream
    public final synchronized void write(int b) {
        // Capacity is ensured first so the superclass never grows buf itself with an array that
        // did not come from the pool.
        ensureCapacity(1);
        super.write(b);
    }

    @Override // java.io.ByteArrayOutputStream, java.io.OutputStream
    public final synchronized void write(byte[] buffer, int offset, int length) {
        ensureCapacity(length);
        super.write(buffer, offset, length);
    }
}
