// Stands in for Lottie's value Keyframe<Float> as the app's shrunk copy of Lottie names it: one
// keyframe's float.
package value;

public final class FloatValue {
    public final float startValue;

    public FloatValue(float startValue) {
        this.startValue = startValue;
    }
}
