// Stands in for Lottie's BaseLayer as the app's shrunk copy of Lottie names it: the animations
// (keyframes) that a layer advances with its progress.
package layer;

import java.util.ArrayList;
import java.util.List;

import keyframe.Keyframe;

public class CursorBase {
    public final List<Keyframe> animations = new ArrayList<>();

    /** A null keyframe (a property without animation) is skipped. */
    public void addKeyframe(Keyframe keyframe) {
        if (keyframe != null) {
            animations.add(keyframe);
        }
    }

    public void setProgress(float progress) {
        for (Keyframe keyframe : animations) {
            keyframe.setProgress(progress);
        }
    }
}
