// Stand-in for a Giphy SDK lambda holder (the Giphy SDK is not served; the app's code names it gestures.GestureHolder): keeps the
// GestureDetector that a view's touches are handed to.
package gestures;

public final class GestureHolder {
    public final Object detector;

    public GestureHolder(Object detector) {
        this.detector = detector;
    }
}
