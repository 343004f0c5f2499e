// Stands in for Lottie's ValueCallbackKeyframeAnimation as the app's shrunk copy of Lottie names it:
// a keyframe whose value is set by its value callback, starting at the given value.
package keyframe;

import app.response2.ResponseHandler;

public class ValueKeyframe extends Keyframe {
    public Object value;

    public ValueKeyframe(ResponseHandler handler, Object value) {
        this.value = value;
        setHandler(handler);
    }

    /**
     * Ignores handler, whereas Lottie asks its value callback.
     */
    @Override
    public Object getValue() {
        return value;
    }
}
