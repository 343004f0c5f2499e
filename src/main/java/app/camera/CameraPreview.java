/*
 * Drives the legacy Camera preview from the SurfaceView's lifecycle. surfaceCreated only raises a
 * flag, surfaceChanged restarts the preview (stop, then show) on every size or format change, and
 * surfaceDestroyed stops it. showPreview does nothing until both a camera and a created surface
 * exist. It uses a one-shot callback, so each further frame must be requested again by the
 * callback's owner.
 */
package app.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The surface the scanner's camera draws on. Once the surface exists the preview starts and asks
 * the owning scanner view (the preview callback) for one frame at a time.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public Camera camera;
    public final Camera.PreviewCallback previewCallback;
    public boolean previewing;
    public boolean surfaceCreated;

    public CameraPreview(Context context, Camera camera, Camera.PreviewCallback previewCallback) {
        super(context);
        this.camera = camera;
        this.previewCallback = previewCallback;
        // Registering here makes the holder report every surface event to this view.
        getHolder().addCallback(this);
    }

    /** Starts the preview when the surface is ready and asks for the next frame. */
    public void showPreview() {
        // Before the surface exists there is nothing to bind, so the call just returns;
        // surfaceChanged starts the preview once the surface is ready.
        if (camera == null || !surfaceCreated) {
            return;
        }
        try {
            camera.setPreviewDisplay(getHolder());
            camera.setDisplayOrientation(getDisplayOrientation());
            // A one-shot callback receives a single frame and is then cleared, so more frames need
            // another request.
            camera.setOneShotPreviewCallback(previewCallback);
            camera.startPreview();
            // A failure at any step is swallowed and leaves previewing as it was, so the flag is
            // set only when startPreview returned.
            previewing = true;
        } catch (Exception e) {
            e.toString();
        }
    }

    /** Stops the preview and the frame callback; the camera stays open. */
    public void stopPreview() {
        if (camera == null) {
            return;
        }
        try {
            // The flag is cleared first, so it reads stopped even if a later call throws.
            previewing = false;
            camera.cancelAutoFocus();
            // The frame callback is removed before the preview stops, so no frame request stays
            // set on the camera.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
        } catch (Exception e) {
            e.toString();
        }
    }

    /** Degrees the camera image is turned to show upright on the current display. */
    public int getDisplayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(Camera.CameraInfo.CAMERA_FACING_BACK, info);
        int rotation = ((android.view.WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();
        // getRotation returns an index from 0 to 3, so degrees is 0, 90, 180 or 270.
        int degrees = rotation * 90;
        // Back-camera formula: with a sensor orientation of 90, portrait (0) gives 90 and rotation
        // 1 (90 degrees) gives 0. Adding 360 keeps the result non-negative, for example 90 - 270 +
        // 360 = 180.
        return (info.orientation - degrees + 360) % 360;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceCreated = true;
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Without a surface there is nothing to draw on, so the restart is skipped.
        if (holder.getSurface() == null) {
            return;
        }
        stopPreview();
        showPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The flag drops before stopping, so a later showPreview returns early instead of binding
        // the destroyed surface.
        surfaceCreated = false;
        stopPreview();
    }
}
