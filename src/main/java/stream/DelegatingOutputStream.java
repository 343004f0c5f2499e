/*
 * Forwards every write, flush and close unchanged to target. This includes both bulk writes, so
 * they reach target's own array methods instead of OutputStream's byte-at-a-time defaults.
 */
package stream;

import java.io.IOException;
import java.io.OutputStream;

public final class DelegatingOutputStream extends OutputStream {

    /**
     * Null after construction; it must be assigned before any call, or that call throws
     * NullPointerException.
     */
    public OutputStream target;


    public DelegatingOutputStream() {
    }


    @Override
    public void close() throws IOException {
        target.close();
    }

    @Override
    public void flush() throws IOException {
        target.flush();
    }

    @Override
    public void write(int value) throws IOException {
        target.write(value);
    }

    @Override
    public void write(byte[] byteArray) throws IOException {
        target.write(byteArray);

        int len = byteArray.length;
    }

    @Override
    public void write(byte[] byteArray, int offset, int length) throws IOException {
        target.write(byteArray, offset, length);
    }


}
