// Stand-in for Fresco's AnimatedDrawableBackendFrameRenderer (module animated-drawable, not on the
// class path): renders frames of an animated image through its drawing backend.
package app.anim.caching;

import android.graphics.Bitmap;

import app.anim.backend.FrameStrategy;

public class FrameCacheWrapper {
    public final FrameStrategy bitmapFrameCache;
    public final g9.a_2 animatedDrawableBackend;

    public FrameCacheWrapper(FrameStrategy bitmapFrameCache, g9.a_2 animatedDrawableBackend) {
        this.bitmapFrameCache = bitmapFrameCache;
        this.animatedDrawableBackend = animatedDrawableBackend;
    }

    /** Renders frame frameNumber into targetBitmap; false when rendering failed. */
    public boolean renderFrame(int frameNumber, Bitmap targetBitmap) {
        try {
            animatedDrawableBackend.c.renderFrame(frameNumber, targetBitmap);
            return true;
        } catch (IllegalStateException e) {
            // AnimatedDrawableBackendFrameRenderer also logs the error before returning false;
            // this stub does not.
            return false;
        }
    }

    /** The width frames are rendered at. */
    public int getIntrinsicWidth() {
        return animatedDrawableBackend.c.a();
    }

    /** The height frames are rendered at. */
    public int getIntrinsicHeight() {
        return animatedDrawableBackend.c.b();
    }
}
