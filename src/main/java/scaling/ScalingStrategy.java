/*
 * score only makes the library's protected getScore public and adds no logic, so the order follows
 * the subclass's getScore.
 */
package scaling;

import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.camera.PreviewScalingStrategy;

/**
 * The scanner's preview scaling strategy, with its score open to ReportComparator, which orders
 * preview sizes by it (best first).
 */
public abstract class ScalingStrategy extends PreviewScalingStrategy {
    public float score(Size size, Size desired) {
        return getScore(size, desired);
    }
}
