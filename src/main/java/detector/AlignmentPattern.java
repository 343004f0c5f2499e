/*
 * Pairs a ZXing result point with a module-size estimate, so the finder can match repeated
 * sightings of one alignment pattern and average them.
 */
package detector;

import com.google.zxing.ResultPoint;

/**
 * ZXing's QR alignment pattern: a point with the module size estimated around it. ZXing keeps
 * its own class and constructor package-private, so the QR detector in app.signin.Wrapper uses
 * this one.
 */
public final class AlignmentPattern extends ResultPoint {
    public final float estimatedModuleSize;

    public AlignmentPattern(float posX, float posY, float estimatedModuleSize) {
        super(posX, posY);
        this.estimatedModuleSize = estimatedModuleSize;
    }

    /**
     * Whether a newly found center lies within one module of this one with a similar module size.
     */
    public boolean aboutEquals(float moduleSize, float i, float j) {
        // The arguments are (size, y, x): i is compared with the y coordinate and j with x, and
        // the tolerance is the new module size, not the stored one.
        if (Math.abs(i - getY()) <= moduleSize && Math.abs(j - getX()) <= moduleSize) {
            float moduleSizeDiff = Math.abs(moduleSize - estimatedModuleSize);
            // The size passes if it differs by at most one pixel or by at most the stored size;
            // e.g. stored 4 and new 6 differ by 2, which is accepted.
            return moduleSizeDiff <= 1.0f || moduleSizeDiff <= estimatedModuleSize;
        }
        return false;
    }

    /**
     * The average of this pattern and a new finding of it.
     */
    public AlignmentPattern combineEstimate(float i, float j, float newModuleSize) {
        float combinedX = (getX() + j) / 2.0f;
        float combinedY = (getY() + i) / 2.0f;
        float combinedModuleSize = (estimatedModuleSize + newModuleSize) / 2.0f;
        return new AlignmentPattern(combinedX, combinedY, combinedModuleSize);
    }
}
