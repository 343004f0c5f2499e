/*
 * An input stream that is always at its end: every read returns -1 at once, without reading or
 * checking its arguments.
 */
package stream;

import java.io.InputStream;

public final class EmptyInputStream extends InputStream {

    public EmptyInputStream() {
    }

    @Override
    public int read() {
        return -1;
    }

    @Override
    public int read(byte[] byteArr) {
        return -1;
    }

    @Override
    public int read(byte[] byteArr, int offset, int length) {
        return -1;
    }
}
