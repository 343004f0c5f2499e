/*
 * Discards every byte written; flush and close keep OutputStream's defaults, which do nothing.
 */
package stream;

import java.io.OutputStream;

public final class NullOutputStream extends OutputStream {

    public NullOutputStream() {
    }

    @Override
    public void write(int value) {
    }

    @Override
    public void write(byte[] byteArray) {
    }

    @Override
    public void write(byte[] byteArray, int offset, int length) {
    }
}
