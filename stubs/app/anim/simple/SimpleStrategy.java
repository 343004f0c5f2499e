// Stand-in for Fresco's KeepLastFrameCache (module animated-drawable, not on the class path), which
// the shrinker merged into a class chosen by kind (4 = keep the last frame): keeps only the frame
// rendered last.
package app.anim.simple;

import android.graphics.Bitmap;

import app.anim.backend.FrameStrategy;

import com.facebook.common.references.CloseableReference;

public class SimpleStrategy implements FrameStrategy {
    public final int kind;
    private int lastFrameNumber = -1;
    private CloseableReference<Bitmap> lastFrame;

    public SimpleStrategy(int kind) {
        this.kind = kind;
    }

    @Override
    public synchronized CloseableReference<Bitmap> getCachedFrame(int frameNumber) {
        return lastFrameNumber == frameNumber ? CloseableReference.cloneOrNull(lastFrame) : null;
    }

    @Override
    public synchronized boolean contains(int frameNumber) {
        return lastFrameNumber == frameNumber && CloseableReference.isValid(lastFrame);
    }

    @Override
    public synchronized void onFrameRendered(int frameNumber, CloseableReference<Bitmap> bitmap) {
        if (bitmap != null && lastFrame != null && bitmap.get().equals(lastFrame.get())) {
            return;
        }
        // KeepLastFrameCache also tells its frame cache listener of the eviction and the new
        // frame; this stub has no listener.
        CloseableReference.closeSafely(lastFrame);
        lastFrame = CloseableReference.cloneOrNull(bitmap);
        lastFrameNumber = frameNumber;
    }

    @Override
    public synchronized void clear() {
        CloseableReference.closeSafely(lastFrame);
        lastFrame = null;
        lastFrameNumber = -1;
    }
}
