/*
 * Wraps an OutputStream and adds the number of bytes written to byteCount after each successful
 * write.
 */
package io;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final        class    CountingOutputStream extends FilterOutputStream {
    public long byteCount;

    public CountingOutputStream(OutputStream out) {
        super(out);
    }

    @Override
    public final void write(int p) throws IOException {
        out.write(p);

        // Incremented only after the write returns, so a write that throws is not counted.
        this.byteCount++;
    }
    @Override
    public final void write(byte[] data, int offset, int count) throws IOException {
        out.write(data, offset, count);

        this.byteCount += count;
    }
    @Override
    public final void close() throws IOException {
        out.close();
    }
}
