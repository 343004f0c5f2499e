// Stand-in for TextDrawable's ColorGenerator (com.amulyakhare.textdrawable.util, not served; the
// shrinker named it c3.a_2): picks a colour from a fixed palette by the key's hash.
package c3;

import java.util.Arrays;
import java.util.List;

public final class a_2 {
    /** The material palette. */
    public static final a_2 b = new a_2(Arrays.asList(
            0xffe57373, 0xfff06292, 0xffba68c8, 0xff9575cd, 0xff7986cb, 0xff64b5f6, 0xff4fc3f7,
            0xff4dd0e1, 0xff4db6ac, 0xff81c784, 0xffaed581, 0xffff8a65, 0xffd4e157, 0xffffd54f,
            0xffffb74d, 0xffa1887f, 0xff90a4ae));

    private final List<Integer> colors;

    public a_2(List<Integer> colors) {
        this.colors = colors;
    }

    /** The same key always gets the same colour. */
    public int a(Object key) {
        // Taking abs after the remainder keeps a hash of Integer.MIN_VALUE in range, where
        // TextDrawable's abs-then-remainder does not.
        return colors.get(Math.abs(key.hashCode() % colors.size()));
    }
}
