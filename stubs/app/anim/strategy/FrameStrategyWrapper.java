// Stand-in for Fresco's FrescoFrameCache (module animated-drawable, not on the class path): a frame
// cache kept in the shared memory cache through an AnimatedFrameCache.
package app.anim.strategy;

import android.graphics.Bitmap;

import app.anim.backend.FrameStrategy;
import app.anim.caching.AnimatedFrameCache;

import com.facebook.common.references.CloseableReference;

public class FrameStrategyWrapper implements FrameStrategy {
    public final AnimatedFrameCache animatedFrameCache;
    /** Whether cached frames' bitmaps may be reused to render other frames (mEnableBitmapReusing). */
    public final boolean enableBitmapReusing;

    public FrameStrategyWrapper(AnimatedFrameCache animatedFrameCache, boolean enableBitmapReusing) {
        this.animatedFrameCache = animatedFrameCache;
        this.enableBitmapReusing = enableBitmapReusing;
    }

    @Override
    public CloseableReference<Bitmap> getCachedFrame(int frameNumber) {
        return animatedFrameCache.get(frameNumber);
    }

    @Override
    public boolean contains(int frameNumber) {
        return animatedFrameCache.contains(frameNumber);
    }

    @Override
    public void onFrameRendered(int frameNumber, CloseableReference<Bitmap> bitmap) {
        // FrescoFrameCache keeps the returned reference as its last rendered frame; this stub
        // closes it at once.
        CloseableReference.closeSafely(animatedFrameCache.cache(frameNumber, bitmap));
    }

    @Override
    public void clear() {
        // The shared memory cache drops the frames itself.
    }
}
