// Stands in for uCrop's HorizontalProgressWheelView.ScrollingListener (uCrop is not served): the
// rotate wheel's scroll start, scroll by a delta, and scroll end.
package app.wheel;

public interface ScrollingListener {
    void resetCropView();

    void onRotate(float delta);

    void fitCropToBounds();
}
