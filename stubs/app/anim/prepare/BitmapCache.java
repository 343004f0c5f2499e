// Stand-in for Fresco's DefaultBitmapFramePreparer (module animated-drawable, not on the class path):
// renders upcoming frames into the frame cache on a background executor.
package app.anim.prepare;

import android.graphics.Bitmap;

import app.anim.backend.AnimationBackend;
import app.anim.backend.FrameStrategy;
import app.anim.caching.FrameCacheWrapper;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;

public class BitmapCache {
    public final PlatformBitmapFactory platformBitmapFactory;
    public final FrameCacheWrapper bitmapFrameRenderer;
    public final Bitmap.Config bitmapConfig;
    public final ExecutorService executorService;
    /** Frames whose preparation is queued or running, by frame number. */
    private final Set<Integer> pendingFrames = new HashSet<>();

    public BitmapCache(PlatformBitmapFactory platformBitmapFactory, FrameCacheWrapper bitmapFrameRenderer,
            Bitmap.Config bitmapConfig, ExecutorService executorService) {
        this.platformBitmapFactory = platformBitmapFactory;
        this.bitmapFrameRenderer = bitmapFrameRenderer;
        this.bitmapConfig = bitmapConfig;
        this.executorService = executorService;
    }

    /** Queues the rendering of frameNumber unless it is cached or queued already; always true. */
    public boolean prepareFrame(FrameStrategy cache, AnimationBackend backend, int frameNumber) {
        synchronized (pendingFrames) {
            // Pending frames are keyed by frame number alone, while DefaultBitmapFramePreparer
            // keys them by backend and frame, so here animations sharing one preparer skip each
            // other's same-numbered frames.
            if (cache.contains(frameNumber) || !pendingFrames.add(frameNumber)) {
                return true;
            }
        }
        executorService.execute(() -> {
            try {
                if (cache.contains(frameNumber)) {
                    return;
                }
                // Fresco first asks the cache for a bitmap to reuse; this stub always allocates.
                CloseableReference<Bitmap> bitmap = platformBitmapFactory.createBitmap(
                        bitmapFrameRenderer.getIntrinsicWidth(), bitmapFrameRenderer.getIntrinsicHeight(), bitmapConfig);
                try {
                    if (bitmapFrameRenderer.renderFrame(frameNumber, bitmap.get())) {
                        cache.onFrameRendered(frameNumber, bitmap);
                    }
                } finally {
                    CloseableReference.closeSafely(bitmap);
                }
            } finally {
                synchronized (pendingFrames) {
                    pendingFrames.remove(frameNumber);
                }
            }
        });
        return true;
    }
}
