/*
 * Holds static constants only, and the private constructor blocks instances. A zero-length array
 * has nothing to change, so one instance can be shared.
 */
package media;

/**
 * Shared media constants.
 */
public final class MediaUtil {
    /** An empty byte array, for buffers that hold nothing. */
    public static final byte[] EMPTY_BYTES = new byte[0];

    private MediaUtil() {
    }
}
