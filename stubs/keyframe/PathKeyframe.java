// Stands in for Lottie's SplitDimensionPathKeyframeAnimation as the app's shrunk copy of Lottie
// names it: a point animated as separate x and y values, each with its own value callback.
package keyframe;

import android.graphics.PointF;

import app.response2.ResponseHandler;

public class PathKeyframe extends Keyframe {
    public final KeyframeSequence x;
    public final KeyframeSequence y;
    public ResponseHandler xHandler;
    public ResponseHandler yHandler;
    private final PointF point = new PointF();

    public PathKeyframe(KeyframeSequence x, KeyframeSequence y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public void setProgress(float progress) {
        x.setProgress(progress);
        y.setProgress(progress);
        super.setProgress(progress);
    }

    /**
     * xHandler and yHandler are never read, whereas Lottie asks those callbacks first when they
     * are set.
     */
    @Override
    public Object getValue() {
        point.set(x.getFloatValue(), y.getFloatValue());
        return point;
    }
}
