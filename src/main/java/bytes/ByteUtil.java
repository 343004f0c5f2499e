/*
 * Static helpers over byte arrays; the class cannot be instantiated.
 */
package bytes;

/**
 * Reads numbers out of byte arrays.
 */
public final class ByteUtil {
    private ByteUtil() {
    }

    /** The big-endian int of the four bytes at offset. */
    public static int readInt(byte[] data, int offset) {
        // Masking with 0xFF stops sign extension, so bytes 00 00 01 FF read as 511; offset + 3
        // must be within the array.
        return (data[offset] & 0xFF) << 24 | (data[offset + 1] & 0xFF) << 16
                | (data[offset + 2] & 0xFF) << 8 | (data[offset + 3] & 0xFF);
    }
}
