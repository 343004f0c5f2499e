// Stands in for Lottie's ScaleXY as the app's shrunk copy of Lottie names it: a scale on x and y,
// 1 (unscaled) by default.
package value;

public final class ScaleValue {
    public float scaleX = 1f;
    public float scaleY = 1f;

    public ScaleValue() {
    }

    public ScaleValue(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }
}
