/*
 * Keeps a luminance source with the scratch state of histogram binarization, and picks a black
 * point from a 32-bucket histogram. estimateThreshold takes the tallest bucket as one peak, scores
 * every bucket by height times squared distance from it to find a second peak, then returns the
 * best valley between the two, scaled from bucket index to luminance.
 */
package barcode;

import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;

/**
 * The state of ZXing's histogram binarizers for one luminance source: a reusable row buffer, the
 * 32 luminance buckets and the black matrix once it is computed.
 */
public class Binarizer {
    public final LuminanceSource source;
    public byte[] buffer = new byte[0];
    public final int[] buckets = new int[32];
    public BitMatrix cachedMatrix;

    public Binarizer(LuminanceSource source) {
        this.source = source;
    }

    /**
     * The black point from a 32-bucket histogram: the valley between its two highest peaks
     * (the second peak weighted by its distance from the first), scaled back to 0..255. Throws
     * when the peaks lie too close for a valley, as for an image without contrast.
     */
    public static int estimateThreshold(int[] buckets) throws NotFoundException {
        int numBuckets = buckets.length;
        int maxBucketCount = 0;
        int firstPeak = 0;
        int firstPeakSize = 0;
        // Strict comparison keeps the lowest index among equally tall buckets.
        for (int x = 0; x < numBuckets; x++) {
            if (buckets[x] > firstPeakSize) {
                firstPeak = x;
                firstPeakSize = buckets[x];
            }
            if (buckets[x] > maxBucketCount) {
                maxBucketCount = buckets[x];
            }
        }
        int secondPeak = 0;
        int secondPeakScore = 0;
        for (int x = 0; x < numBuckets; x++) {
            int distanceToBiggest = x - firstPeak;
            // Distance counts squared, so a far peak beats a tall neighbour: height 10 at distance
            // 3 scores 90, height 50 at distance 1 only 50.
            int score = buckets[x] * distanceToBiggest * distanceToBiggest;
            if (score > secondPeakScore) {
                secondPeak = x;
                secondPeakScore = score;
            }
        }
        // Ordering the peaks lets the valley loop run downward from secondPeak to just above
        // firstPeak.
        if (firstPeak > secondPeak) {
            int temp = firstPeak;
            firstPeak = secondPeak;
            secondPeak = temp;
        }
        // With 32 buckets the peaks must lie at least 3 apart; 2 or fewer throws, as for a
        // low-contrast image.
        if (secondPeak - firstPeak <= numBuckets / 16) {
            throw NotFoundException.getNotFoundInstance();
        }
        int bestValley = secondPeak - 1;
        int bestValleyScore = -1;
        for (int x = secondPeak - 1; x > firstPeak; x--) {
            int fromFirst = x - firstPeak;
            // A low bucket scores high, and the squared distance from firstPeak against the single
            // distance to secondPeak pulls the choice toward the upper peak.
            int score = fromFirst * fromFirst * (secondPeak - x) * (maxBucketCount - buckets[x]);
            if (score > bestValleyScore) {
                bestValley = x;
                bestValleyScore = score;
            }
        }
        // Each bucket spans 8 luminance values, so valley bucket 12 gives black point 96.
        return bestValley << 3;
    }
}
