// Stand-in for the Giphy SDK's tap tracking of its video controls (the Giphy SDK is not served; the
// app's code names it controls.TapTracker). A release within 300 ms of the previous one is a double
// tap; GestureTouchListener sets quickTap and lastTapTime around handleTap.
package controls;

public class TapTracker {
    public long lastTapTime;
    /** True when this release came quickly after the previous one. */
    public boolean quickTap;
    private final Runnable onTap;
    private final Runnable onDoubleTap;

    public TapTracker(Runnable onTap, Runnable onDoubleTap) {
        this.onTap = onTap;
        this.onDoubleTap = onDoubleTap;
    }

    public void handleTap() {
        if (quickTap) {
            onDoubleTap.run();
        } else {
            onTap.run();
        }
    }
}
