// Stands in for uCrop's GestureCropImageView (com.yalantis.ucrop), not served by the registry: an
// image view whose picture is moved and zoomed through its image matrix.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.rotation.BaseRotationListener;

public class GestureCropImageView extends ImageView {
    private static final int DOUBLE_TAP_ZOOM_STEPS = 5;
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 10f;
    /** The image matrix, and f the buffer its values are read into (uCrop's shrunk names). */
    public final Matrix g = new Matrix();
    public final float[] f = new float[9];
    /** The crop rectangle, in view coordinates. */
    public final RectF M = new RectF();
    /** Told of the picture's rotation and scale; null when nobody listens. */
    public BaseRotationListener y;
    /** The zoom animation posted last (a double tap), kept so that it can be cancelled. */
    public Runnable S;

    public GestureCropImageView(Context context) {
        super(context);
        setScaleType(ScaleType.MATRIX);
    }

    public float getCurrentScale() {
        g.getValues(f);
        return (float) Math.sqrt(f[Matrix.MSCALE_X] * f[Matrix.MSCALE_X] + f[Matrix.MSKEW_Y] * f[Matrix.MSKEW_Y]);
    }

    /**
     * Fixed at 10 here; uCrop derives its maximum from the image and crop bounds.
     */
    public float getMaxScale() {
        return MAX_SCALE;
    }

    /** One double tap zooms in by one of DOUBLE_TAP_ZOOM_STEPS steps between min and max scale. */
    public float getDoubleTapTargetScale() {
        return getCurrentScale() * (float) Math.pow(MAX_SCALE / MIN_SCALE, 1f / DOUBLE_TAP_ZOOM_STEPS);
    }

    /** Moves the picture by (dx, dy). */
    public void e(float dx, float dy) {
        if (dx != 0 || dy != 0) {
            g.postTranslate(dx, dy);
            setImageMatrix(g);
        }
    }

    /** Scales the picture by deltaScale around (px, py), within the max scale. */
    public void zoomBy(float deltaScale, float px, float py) {
        // uCrop refuses a step past its max or min scale and tells its listener the new scale.
        // Here an enlarging step is clamped instead (scale 8 with delta 2 becomes delta 1.25,
        // ending at 10), nothing limits shrinking, and y is never called.
        if (deltaScale > 1f && getCurrentScale() * deltaScale > MAX_SCALE) {
            deltaScale = MAX_SCALE / getCurrentScale();
        }
        if (deltaScale != 0f) {
            g.postScale(deltaScale, deltaScale, px, py);
            setImageMatrix(g);
        }
    }

    /** Cancels the zoom animation posted last, if any. */
    public void g() {
        if (S != null) {
            removeCallbacks(S);
            S = null;
        }
    }

    /**
     * Moves and, when it is smaller, scales the picture so that it covers the crop rectangle. The
     * move is made at once, animate or not.
     */
    public void setImageToWrapCropBounds(boolean animate) {
        Drawable drawable = getDrawable();
        if (drawable == null || M.isEmpty()) {
            return;
        }
        RectF bounds = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        g.mapRect(bounds);
        if (bounds.contains(M)) {
            return;
        }
        float scale = Math.max(M.width() / bounds.width(), M.height() / bounds.height());
        if (scale > 1f) {
            g.postScale(scale, scale, M.centerX(), M.centerY());
            bounds.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            g.mapRect(bounds);
        }
        float dx = bounds.left > M.left ? M.left - bounds.left : (bounds.right < M.right ? M.right - bounds.right : 0);
        float dy = bounds.top > M.top ? M.top - bounds.top : (bounds.bottom < M.bottom ? M.bottom - bounds.bottom : 0);
        g.postTranslate(dx, dy);
        setImageMatrix(g);
    }
}
