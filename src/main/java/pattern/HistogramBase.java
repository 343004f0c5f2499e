/*
 * Abstract OneDReader base that gives subclasses reusable per-instance scratch arrays and three
 * static helpers over four-entry data. Two helpers move a count array by one at the slot whose
 * paired float is smallest or largest. The third tests four counts for balance and spread.
 */
package pattern;

import com.google.zxing.oned.OneDReader;

public abstract class HistogramBase extends OneDReader {
    public final int[] sums = new int[4];

    public final int[] buckets = new int[8];

    public final float[] minValues = new float[4], maxValues = new float[4];
    /**
     * Each gets buckets.length / 2 = 4 slots, the same size as sums, minValues and maxValues.
     */
    public final int[] leftCounts = new int[buckets.length / 2], rightCounts = new int[buckets.length / 2];

    /**
     * Scans only the first counts.length values, so values needs at least that many. The strict
     * comparison lets the lowest index win ties, and counts needs at least one entry because index
     * 0 is the fallback.
     */
    public static void decrementMin(float[] values, int[] counts) {
        float minValue = values[0];
        int minIndex = 0;
        for (int i = 1; i < counts.length; ++i) {
            final float value = values[i];
            if (value < minValue) {
                minIndex = i;
                minValue = value;
            }
        }
        --counts[minIndex];
    }

    /**
     * Mirror of decrementMin with the same scan bounds and first-wins ties, but it picks the
     * largest value and increments its count.
     */
    public static void incrementMax(float[] values, int[] counts) {
        float maxValue = values[0];
        int maxIndex = 0;
        for (int i = 1; i < counts.length; ++i) {
            final float value = values[i];
            if (value > maxValue) {
                maxIndex = i;
                maxValue = value;
            }
        }
        ++counts[maxIndex];
    }

    /**
     * @param buckets four counts.
     * @return true if the first two counts make up between 19/24 and 25/28 of the total
     * and the largest count is less than ten times the smallest one.
     */
    public static boolean isValidRatio(int[] buckets) {
        final int left = buckets[0] + buckets[1];
        // An all-zero input gives 0/0 = NaN, which fails both comparisons below, so the method
        // returns false.
        final float ratio = (float)left / (left + buckets[2] + buckets[3]);

        if (!(ratio >= .7916667f && ratio <= .89285713f)) return false;

        int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
        for (int bucket : buckets) {
            if (bucket > max) max = bucket;
            if (bucket < min) min = bucket;
        }
        // Example: {8, 8, 2, 2} gives 16/20 = 0.8, which is in range, and 8 < 2 * 10, so true. Any
        // zero count makes min * 10 = 0 and returns false.
        return max < min * 10;
    }
}
