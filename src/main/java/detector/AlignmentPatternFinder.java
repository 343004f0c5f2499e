/*
 * Holds the search box, the expected module size and the candidate centers. An outer row scan
 * passes each horizontal run triple to handlePossibleCenter, which checks it again down the column
 * through its middle. A first sighting is stored and gives null; a later matching sighting comes
 * back as the averaged pattern. crossCheckStateCount is one scratch array reused by every vertical
 * check of a finder.
 */
package detector;

import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.BitMatrix;

import java.util.ArrayList;

/**
 * ZXing's search for a QR alignment pattern (a 1:1:1 black-white-black cross section) inside a
 * box of the image. The row scan itself runs in app.signin.Wrapper.findAlignment, which reads the
 * box and the candidates from here and calls the two checks below.
 */
public final class AlignmentPatternFinder {
    public final BitMatrix image;
    public final ArrayList<AlignmentPattern> possibleCenters;
    public final int startX;
    public final int startY;
    public final int width;
    public final int height;
    public final float moduleSize;
    private final int[] crossCheckStateCount;
    private final ResultPointCallback resultPointCallback;

    public AlignmentPatternFinder(BitMatrix image, int startX, int startY, int width, int height,
                                  float moduleSize, ResultPointCallback resultPointCallback) {
        this.image = image;
        this.possibleCenters = new ArrayList<>(5);
        this.startX = startX;
        this.startY = startY;
        this.width = width;
        this.height = height;
        this.moduleSize = moduleSize;
        this.crossCheckStateCount = new int[3];
        this.resultPointCallback = resultPointCallback;
    }

    /**
     * Gives the middle of the centre run when end is one past the last run; e.g. runs {3,4,3}
     * ending at 20 give 20 - 3 - 2 = 15.0.
     */
    private static float centerFromEnd(int[] stateCount, int end) {
        return (end - stateCount[2]) - stateCount[1] / 2.0f;
    }

    /**
     * Whether the three run lengths are each within half a module of the module size.
     */
    public boolean foundPatternCross(int[] stateCount) {
        // Each run must differ from moduleSize by less than half of it; with moduleSize 4, runs of
        // 3 to 5 pass and runs of 2 or 6 fail.
        float maxVariance = moduleSize / 2.0f;
        for (int i = 0; i < 3; i++) {
            if (Math.abs(moduleSize - stateCount[i]) >= maxVariance) {
                return false;
            }
        }
        return true;
    }

    /**
     * Counts the set centre run into stateCount[1] going up and then down the column, with the
     * unset runs above and below going into [0] and [2]; any run above maxCount gives NaN.
     */
    private float crossCheckVertical(int startI, int centerJ, int maxCount, int originalStateCountTotal) {
        int maxI = image.getHeight();
        int[] stateCount = crossCheckStateCount;
        stateCount[0] = 0;
        stateCount[1] = 0;
        stateCount[2] = 0;

        int i = startI;
        while (i >= 0 && image.get(centerJ, i) && stateCount[1] <= maxCount) {
            stateCount[1]++;
            i--;
        }
        // Running past row 0 means there is no unset run above the centre, so there is no pattern.
        if (i < 0 || stateCount[1] > maxCount) {
            return Float.NaN;
        }
        while (i >= 0 && !image.get(centerJ, i) && stateCount[0] <= maxCount) {
            stateCount[0]++;
            i--;
        }
        if (stateCount[0] > maxCount) {
            return Float.NaN;
        }

        i = startI + 1;
        while (i < maxI && image.get(centerJ, i) && stateCount[1] <= maxCount) {
            stateCount[1]++;
            i++;
        }
        // i == maxI means the centre run reached the bottom edge.
        if (i == maxI || stateCount[1] > maxCount) {
            return Float.NaN;
        }
        while (i < maxI && !image.get(centerJ, i) && stateCount[2] <= maxCount) {
            stateCount[2]++;
            i++;
        }
        if (stateCount[2] > maxCount) {
            return Float.NaN;
        }

        int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2];
        // Rejects a vertical total that is 40% or more off the horizontal one: for an original of
        // 12, a total of 17 gives 25 >= 24 and is rejected, while 16 gives 20 and is kept.
        if (5 * Math.abs(stateCountTotal - originalStateCountTotal) >= 2 * originalStateCountTotal) {
            return Float.NaN;
        }
        // At this point i is one past the lower unset run, which is the end that centerFromEnd
        // expects.
        return foundPatternCross(stateCount) ? centerFromEnd(stateCount, i) : Float.NaN;
    }

    /**
     * Checks a horizontal find vertically. A center seen before is confirmed and returned (merged
     * with the new finding); a new one is kept as a candidate and null is returned.
     */
    public AlignmentPattern handlePossibleCenter(int i, int j, int[] stateCount) {
        int stateCountTotal = stateCount[0] + stateCount[1] + stateCount[2];
        float centerJ = centerFromEnd(stateCount, j);
        // maxCount is twice the horizontal centre run, which caps every vertical run count.
        float centerI = crossCheckVertical(i, (int) centerJ, 2 * stateCount[1], stateCountTotal);
        if (!Float.isNaN(centerI)) {
            // The module size is the run total over three; e.g. {3,4,5} gives 4.0.
            float estimatedModuleSize = (stateCount[0] + stateCount[1] + stateCount[2]) / 3.0f;
            for (AlignmentPattern center : possibleCenters) {
                if (center.aboutEquals(estimatedModuleSize, centerI, centerJ)) {
                    // Returns an averaged copy; the stored candidate in possibleCenters is left as
                    // it was.
                    return center.combineEstimate(centerI, centerJ, estimatedModuleSize);
                }
            }
            AlignmentPattern point = new AlignmentPattern(centerJ, centerI, estimatedModuleSize);
            possibleCenters.add(point);
            if (resultPointCallback != null) {
                resultPointCallback.foundPossibleResultPoint(point);
            }
        }
        // Null covers both a failed vertical check and a first sighting.
        return null;
    }
}
