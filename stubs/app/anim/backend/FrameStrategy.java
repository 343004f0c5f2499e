// Stand-in for Fresco's BitmapFrameCache (module animated-drawable, not on the class path): keeps
// rendered frames of one animation for reuse.
package app.anim.backend;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;

/**
 * Unlike Fresco's BitmapFrameCache, no fallback-frame, bitmap-reuse or size methods.
 */
public interface FrameStrategy {
    /** A new reference to the cached frame frameNumber, or null when it is not cached. */
    CloseableReference<Bitmap> getCachedFrame(int frameNumber);

    boolean contains(int frameNumber);

    /** Offers a rendered frame; the cache takes its own reference when it keeps it. */
    void onFrameRendered(int frameNumber, CloseableReference<Bitmap> bitmap);

    void clear();
}
