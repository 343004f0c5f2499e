/*
 * IntPair plus a Region and a mutable count; equality still compares only the two ints.
 */
package pattern;

public final class CountedPoint extends IntPair {
    public final Region region;
    public int count;

    public CountedPoint(int first, int second, Region region) {
        super(first, second);
        this.region = region;
    }
}
