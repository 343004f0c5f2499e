// Stands in for Lottie's BaseKeyframeAnimation as the app's shrunk copy of Lottie names it: an
// animated value at a progress from 0 to 1, the value callback (handler) set for it, and the
// targets told when it changes.
package keyframe;

import java.util.ArrayList;
import java.util.List;

import app.response2.ResponseHandler;

public abstract class Keyframe {
    public final List<KeyframeTarget> targets = new ArrayList<>();
    public ResponseHandler handler;
    public float progress;

    public void addTarget(KeyframeTarget target) {
        targets.add(target);
    }

    /** Sets the value callback; the old one, if any, no longer drives this keyframe. */
    public void setHandler(ResponseHandler handler) {
        if (this.handler != null) {
            this.handler.keyframe = null;
        }
        this.handler = handler;
        if (handler != null) {
            handler.keyframe = this;
        }
    }

    public void setProgress(float progress) {
        if (progress != this.progress) {
            this.progress = progress;
            for (KeyframeTarget target : targets) {
                target.onValueChanged();
            }
        }
    }

    public abstract Object getValue();
}
