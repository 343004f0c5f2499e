/*
 * Adds nothing to FilterInputStream: reads and close go straight through to the source stream.
 */
package app.http;

import java.io.FilterInputStream;
import java.io.InputStream;

/**
 * The body loaded from a Uri, handed to a ResponseParser as a stream of bytes.
 */
public class DataStream extends FilterInputStream {
    public DataStream(InputStream source) {
        super(source);
    }
}
