// Stand-in for Fresco's NoOpCache (module animated-drawable, not on the class path), which the
// shrinker merged into a class chosen by kind (17 = the no-op frame cache): keeps no frames.
package app.anim.noop;

import android.graphics.Bitmap;

import app.anim.backend.FrameStrategy;

import com.facebook.common.references.CloseableReference;

public class NoOpStrategy implements FrameStrategy {
    public final int kind;

    public NoOpStrategy(int kind) {
        this.kind = kind;
    }

    @Override
    public CloseableReference<Bitmap> getCachedFrame(int frameNumber) {
        return null;
    }

    @Override
    public boolean contains(int frameNumber) {
        return false;
    }

    @Override
    public void onFrameRendered(int frameNumber, CloseableReference<Bitmap> bitmap) {
    }

    @Override
    public void clear() {
    }
}
