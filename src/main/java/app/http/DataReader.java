/*
 * Reads up to readLength bytes into a buffer slice, and may fail with an IOException.
 */
package app.http;

import java.io.IOException;

public interface DataReader {
    int read(byte[] buffer, int offset, int readLength) throws IOException;
}
