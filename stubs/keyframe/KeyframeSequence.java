// Stands in for Lottie's FloatKeyframeAnimation as the app's shrunk copy of Lottie names it: a float
// animated through a list of keyframes, each holding for an equal share of the progress.
package keyframe;

import java.util.List;

import value.FloatValue;

public class KeyframeSequence extends Keyframe {
    public final List<FloatValue> keyframes;

    public KeyframeSequence(List<FloatValue> keyframes) {
        this.keyframes = keyframes;
    }

    /**
     * Takes a keyframe's start value without interpolating and never asks handler, whereas Lottie
     * interpolates and asks its value callback.
     */
    public float getFloatValue() {
        if (keyframes.isEmpty()) {
            return 0f;
        }
        int index = Math.min((int) (progress * keyframes.size()), keyframes.size() - 1);
        return keyframes.get(Math.max(index, 0)).startValue;
    }

    @Override
    public Object getValue() {
        return getFloatValue();
    }
}
