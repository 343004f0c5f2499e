/*
 * Wraps another input stream and reads it in chunks through a byte array that came from a
 * ByteArrayPool. Reads are served from that array, which is refilled from the inner stream only
 * once it is used up. Closing marks the stream unusable and hands the array back to the pool
 * exactly once; finalize closes it as a fallback if nobody did. Each public read method checks
 * that position never passes limit and that the stream is still open.
 */
package app.media;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import com.facebook.common.internal.Preconditions;
import com.facebook.common.logging.FLog;
import com.facebook.common.memory.ByteArrayPool;
import com.facebook.common.references.ResourceReleaser;


public final class PooledByteInputStream extends InputStream {
    public final byte[] buffer;
    public boolean closed;
    public final InputStream inputStream;
    /**
     * Number of valid bytes in buffer from the last refill; bytes at index limit and beyond are
     * stale.
     */
    public int limit;
    public final ResourceReleaser pool;
    /**
     * Index of the next unread byte in buffer.
     */
    public int position;

    public PooledByteInputStream(InputStream innerInputStream, byte[] b, ByteArrayPool pool) {
        this.inputStream = innerInputStream;
        this.buffer = Objects.requireNonNull(b);
        this.pool = Objects.requireNonNull(pool);
        this.limit = 0;
        this.position = 0;
        this.closed = false;
    }

    public final void ensureOpen() throws IOException {
        if (this.closed) {
            throw new IOException("stream already closed");
        }
    }

    @Override // java.io.InputStream
    public int available() throws IOException {
        Preconditions.checkState(this.position <= this.limit);
        ensureOpen();
        // Adds the bytes still buffered to the inner stream's own estimate.
        return (this.limit - this.position) + this.inputStream.available();
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public void close() throws IOException {
        // The closed flag makes repeated calls harmless, so the array goes back to the pool only
        // once. InputStream.close does nothing, so the inner stream is left open here.
        if (!this.closed) {
            this.closed = true;
            this.pool.release(this.buffer);
            super.close();
        }
    }

    @Override // java.lang.Object
    public void finalize() throws Throwable {
        if (!this.closed) {
            FLog.w("PooledByteInputStream", "Finalized without closing");
            close();
        }
        super.finalize();
    }

    @Override // java.io.InputStream
    public int read() throws IOException {
        Preconditions.checkState(this.position <= this.limit);
        ensureOpen();
        // A refill reads into the whole array. Both 0 and -1 from the inner stream are reported as
        // end of stream.
        if (this.position >= this.limit) {
            int read = this.inputStream.read(this.buffer);
            if (read <= 0) {
                return -1;
            }
            this.limit = read;
            this.position = 0;
        }
        byte[] bArr = this.buffer;
        int i = this.position;
        this.position = i + 1;
        // Masking with 255 returns the byte as 0 to 255, so a 0xFF byte gives 255 rather than -1,
        // which would mean end of stream.
        return bArr[i] & 255;
    }

    @Override // java.io.InputStream
    public long skip(long j) throws IOException {
        Preconditions.checkState(this.position <= this.limit);
        ensureOpen();
        int i = this.limit;
        int i2 = this.position;
        long j2 = i - i2;
        // Example: with limit 10 and position 4, six bytes are buffered. skip(3) moves position to
        // 7 and returns 3. skip(10) sets position to 10 and asks the inner stream to skip the
        // remaining 4, returning 6 plus whatever that skip reports.
        if (j2 >= j) {
            this.position = (int) (i2 + j);
            return j;
        } else {
            this.position = i;
            return j2 + this.inputStream.skip(j - j2);
        }
    }

    @Override // java.io.InputStream
    public int read(byte buffer[], int off, int len) throws IOException {
        Preconditions.checkState(this.position <= this.limit);
        ensureOpen();
        if (this.position >= this.limit) {
            InputStream inputStream = this.inputStream;
            byte[] bArr = this.buffer;
            int read = inputStream.read(bArr);
            if (read <= 0) {
                return -1;
            }
            this.limit = read;
            this.position = 0;
        }
        // At most the buffered remainder is copied, so a call can return fewer than len bytes even
        // though the inner stream has more. The inner stream is read only when the array is empty.
        int min = Math.min(this.limit - this.position, len);
        System.arraycopy(this.buffer, this.position, buffer, off, min);
        this.position += min;
        return min;
    }
}
