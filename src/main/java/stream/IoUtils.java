/*
 * Reads an InputStream to its end into a byte array and leaves the stream open. Any IOException
 * from reading or buffering is rethrown as a WrappedIoException.
 */
package stream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

abstract public class IoUtils {

    public static final int defaultFlag;

    static {
        defaultFlag = 0;
        new EmptyInputStream();
        new NullOutputStream();
    }

    public static byte[] readAll(InputStream stream) throws WrappedIoException {
        // At most 16384 bytes are copied per read. For example, a 40000-byte stream might take
        // reads of 16384, 16384 and 7232 bytes before -1 ends the loop.
        final byte[] buffer = new byte[16384];

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        int len = 0;
        for (; ;) {
            try {
                len = stream.read(buffer);
            } catch (final IOException io) {
                throw new WrappedIoException(io);
            }

            if (len == -1) {
                break;
            }

            try {
                ((java.io.OutputStream) baos).write(buffer, 0, len);
            } catch (final IOException io) {
                throw new WrappedIoException(io);
            }
        }

        return baos.toByteArray();
    }

}
