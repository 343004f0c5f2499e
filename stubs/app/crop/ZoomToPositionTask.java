// Stands in for uCrop's zoom animation (ZoomImageToPosition), renamed into the app: over 200 ms
// the view's scale goes from startScale to startScale + deltaScale around (x, y).
package app.crop;

import com.yalantis.ucrop.view.GestureCropImageView;

public final class ZoomToPositionTask implements Runnable {
    private static final long DURATION_MS = 200;
    private final GestureCropImageView view;
    private final float startScale;
    private final float deltaScale;
    private final float x;
    private final float y;
    private final long startTime = System.currentTimeMillis();

    public ZoomToPositionTask(GestureCropImageView view, float startScale, float deltaScale, float x, float y) {
        this.view = view;
        this.startScale = startScale;
        this.deltaScale = deltaScale;
        this.x = x;
        this.y = y;
    }

    @Override
    public void run() {
        long elapsed = Math.min(DURATION_MS, System.currentTimeMillis() - startTime);
        // Linear here; uCrop's ZoomImageToPosition eases in and out on a cubic curve.
        float target = startScale + deltaScale * elapsed / DURATION_MS;
        float current = view.getCurrentScale();
        if (current > 0f) {
            view.zoomBy(target / current, x, y);
        }
        if (elapsed < DURATION_MS) {
            view.post(this);
        }
    }
}
