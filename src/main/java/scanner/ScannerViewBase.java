/*
 * A FrameLayout that owns the Camera. startCamera opens it and adds a CameraPreview child with
 * this view as the preview callback, stopCamera undoes both, and start resumes the preview.
 * Subclasses decode in onPreviewFrame, turning each frame upright with getRotatedData and cropping
 * it with getFramingRectInPreview. Each startCamera needs a matching stopCamera, because an open
 * camera stays unavailable to others until it is released.
 */
package scanner;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.widget.FrameLayout;

import app.camera.CameraPreview;

/**
 * The camera part of a scanner view: opens the back camera, shows its preview and hands each
 * requested frame to onPreviewFrame of the subclass, which decodes it.
 */
public abstract class ScannerViewBase extends FrameLayout implements Camera.PreviewCallback {
    public Camera camera;
    public CameraPreview preview;

    public ScannerViewBase(Context context) {
        super(context);
    }

    /** Opens the back camera and shows its preview; without a camera nothing is shown. */
    public void startCamera() {
        // A second start while the camera is open does nothing, so the camera is never opened
        // twice.
        if (camera != null) {
            return;
        }
        try {
            // Camera.open() with no id opens the first back-facing camera and returns null when
            // there is none. It throws when the camera cannot be connected.
            camera = Camera.open();
        } catch (Exception e) {
            camera = null;
        }
        if (camera == null) {
            return;
        }
        // Any earlier preview child is removed before the new one is added.
        removeAllViews();
        preview = new CameraPreview(getContext(), camera, this);
        addView(preview);
    }

    /** Stops the preview and releases the camera. */
    public void stopCamera() {
        if (camera == null) {
            return;
        }
        // The preview is stopped before release, since a released camera can no longer be used.
        preview.stopPreview();
        camera.release();
        camera = null;
        removeAllViews();
        preview = null;
    }

    /** Starts the preview again (after a result stopped it), asking for the next frame. */
    public void start() {
        if (preview != null) {
            preview.showPreview();
        }
    }

    /** How many quarter turns the camera image needs to show upright. */
    public int getRotationCount() {
        if (preview == null) {
            return 0;
        }
        // Example: a display orientation of 90 gives 1 turn, and 270 gives 3.
        return preview.getDisplayOrientation() / 90;
    }

    /**
     * The frame's luminance turned by getRotationCount() quarter turns, clockwise; the width and
     * height are swapped on each turn.
     */
    public byte[] getRotatedData(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        int rotationCount = getRotationCount();
        // Only counts 1 and 3 enter the loop; any other count returns data as it came.
        if (rotationCount == 1 || rotationCount == 3) {
            for (int i = 0; i < rotationCount; i++) {
                // A full-size buffer is allocated for each turn.
                byte[] rotated = new byte[data.length];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        // Source pixel (x, y) goes to row x, column height − 1 − y of the turned
                        // image, whose rows are height long. In a 4×2 frame, (0, 0) lands at index
                        // 1 and (3, 1) at index 6.
                        rotated[x * height + height - y - 1] = data[x + y * width];
                    }
                }
                data = rotated;
                // Swapping after each turn lets a later turn read the turned frame with its new
                // sizes.
                int tmp = width;
                width = height;
                height = tmp;
            }
        }
        return data;
    }

    /**
     * The area of the frame that is decoded: a centred square of five eighths of the view's
     * shorter side, scaled from view pixels to the preview's size. Null before the view is laid
     * out.
     */
    public Rect getFramingRectInPreview(int previewWidth, int previewHeight) {
        int viewWidth = getWidth();
        int viewHeight = getHeight();
        // A zero size means layout has not happened yet, so there is nothing to map.
        if (viewWidth == 0 || viewHeight == 0) {
            return null;
        }
        // Example: a 1080×1920 view gives side 675, left 202 and top 622.
        int side = Math.min(viewWidth, viewHeight) * 5 / 8;
        int left = (viewWidth - side) / 2;
        int top = (viewHeight - side) / 2;
        Rect rect = new Rect(left, top, left + side, top + side);
        // Multiplying before dividing keeps integer precision. With a 1920×1080 preview, left 202
        // becomes 202 × 1920 / 1080 = 359.
        rect.left = rect.left * previewWidth / viewWidth;
        rect.right = rect.right * previewWidth / viewWidth;
        rect.top = rect.top * previewHeight / viewHeight;
        rect.bottom = rect.bottom * previewHeight / viewHeight;
        return rect;
    }
}
