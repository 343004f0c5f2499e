// Stand-in for Fresco's BitmapAnimationBackend (module animated-drawable, not on the class path):
// draws each frame from the frame cache, rendering it first when it is not cached, and has the
// next frames prepared.
package app.anim.backend;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import app.anim.caching.FrameCacheWrapper;
import app.anim.prepare.BitmapCache;
import app.anim.prepare.FrameLimit;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;

import inactivity.InactivityListener;

public class FrameBackend implements AnimationBackend, InactivityListener {
    public final PlatformBitmapFactory platformBitmapFactory;
    public final FrameStrategy bitmapFrameCache;
    public final u8.c_2 animationInformation;
    public final FrameCacheWrapper bitmapFrameRenderer;
    /** Null when no frames are prepared ahead. */
    public final FrameLimit bitmapFramePreparationStrategy;
    /** Null when no frames are prepared ahead. */
    public final BitmapCache bitmapFramePreparer;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Rect bounds;

    public FrameBackend(PlatformBitmapFactory platformBitmapFactory, FrameStrategy bitmapFrameCache,
            u8.c_2 animationInformation, FrameCacheWrapper bitmapFrameRenderer,
            FrameLimit bitmapFramePreparationStrategy, BitmapCache bitmapFramePreparer) {
        this.platformBitmapFactory = platformBitmapFactory;
        this.bitmapFrameCache = bitmapFrameCache;
        this.animationInformation = animationInformation;
        this.bitmapFrameRenderer = bitmapFrameRenderer;
        this.bitmapFramePreparationStrategy = bitmapFramePreparationStrategy;
        this.bitmapFramePreparer = bitmapFramePreparer;
    }

    @Override
    public int a() {
        return animationInformation.a();
    }

    @Override
    public int b() {
        return animationInformation.b();
    }

    @Override
    public int g(int frameNumber) {
        return animationInformation.g(frameNumber);
    }

    @Override
    public boolean drawFrame(Drawable parent, Canvas canvas, int frameNumber) {
        CloseableReference<Bitmap> frame = bitmapFrameCache.getCachedFrame(frameNumber);
        if (!CloseableReference.isValid(frame)) {
            CloseableReference.closeSafely(frame);
            // This stub always allocates a new bitmap of the renderer's size. Fresco's backend
            // first asks the cache for a bitmap to reuse and, when rendering fails, falls back to
            // an earlier frame.
            frame = platformBitmapFactory.createBitmap(bitmapFrameRenderer.getIntrinsicWidth(),
                    bitmapFrameRenderer.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            if (!bitmapFrameRenderer.renderFrame(frameNumber, frame.get())) {
                CloseableReference.closeSafely(frame);
                frame = null;
            } else {
                bitmapFrameCache.onFrameRendered(frameNumber, frame);
            }
        }
        boolean drawn = frame != null;
        if (drawn) {
            // With no bounds set, this stub scales the frame to the drawable's bounds, whereas
            // Fresco's backend draws it unscaled at the top-left corner.
            canvas.drawBitmap(frame.get(), null, bounds != null ? bounds : parent.getBounds(), paint);
            CloseableReference.closeSafely(frame);
        }
        if (bitmapFramePreparationStrategy != null && bitmapFramePreparer != null) {
            bitmapFramePreparationStrategy.prepareFrames(bitmapFramePreparer, bitmapFrameCache, this, frameNumber);
        }
        return drawn;
    }

    @Override
    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }

    @Override
    public void clear() {
        bitmapFrameCache.clear();
    }
}
