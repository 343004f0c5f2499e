// Stand-in for Fresco's FixedNumberBitmapFramePreparationStrategy (module animated-drawable, not on
// the class path): prepares a fixed number of frames after the one drawn.
package app.anim.prepare;

import app.anim.backend.AnimationBackend;
import app.anim.backend.FrameStrategy;

public class FrameLimit {
    public final int framesToPrepare;

    public FrameLimit(int framesToPrepare) {
        this.framesToPrepare = framesToPrepare;
    }

    public void prepareFrames(BitmapCache preparer, FrameStrategy cache, AnimationBackend backend, int lastDrawnFrameNumber) {
        int frameCount = backend.a();
        for (int i = 1; i <= framesToPrepare && frameCount > 0; i++) {
            int nextFrameNumber = (lastDrawnFrameNumber + i) % frameCount;
            if (!preparer.prepareFrame(cache, backend, nextFrameNumber)) {
                return;
            }
        }
    }
}
