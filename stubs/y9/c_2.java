// Stand-in for ExoPlayer's LongArray (ExoPlayer is not served; the shrinker named it y9.c_2): a
// growable list of primitive longs.
package y9;

import java.util.Arrays;

public final class c_2 {
    public int size;
    public long[] values = new long[32];

    /** Appends value, doubling the storage when full. */
    public void a(long value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, size * 2);
        }
        values[size++] = value;
    }
}
