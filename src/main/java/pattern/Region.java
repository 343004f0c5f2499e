/*
 * Region identified solely by its index, carrying a value array and two ResultPoints built from
 * the counts and width.
 */
package pattern;

import com.google.zxing.ResultPoint;

public final class Region {
    public final int index;
    /**
     * Stores the caller's array reference directly, so later changes by the caller show through
     * here.
     */
    public final int[] values;
    public final ResultPoint[] sections;

    public Region(int index, int leftCount, int rightCount, int width, int[] values) {
        this.index = index;
        this.values = values;
        // x is the left or right count and y is the width for both points.
        sections = new ResultPoint[]{new ResultPoint(leftCount, width),
                new ResultPoint(rightCount, width)};
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Region)) return false;
        Region other = (Region) obj;
        // Only index decides equality; values and sections are ignored, which matches hashCode.
        return index == other.index;
    }

    @Override
    public final int hashCode() {
        return index;
    }
}
