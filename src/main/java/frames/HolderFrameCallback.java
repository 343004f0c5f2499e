/*
 * Passes Choreographer frames on to a holder's runnable.
 */
package frames;

import android.view.Choreographer;

/**
 * The frame callback of a FrameCallbackHolder: runs the holder's work on the frame.
 */
public final class HolderFrameCallback implements Choreographer.FrameCallback {
    public final FrameCallbackHolder holder;

    public HolderFrameCallback(FrameCallbackHolder holder) {
        this.holder = holder;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        // The frame time is ignored, and a null runnable makes the frame a no-op.
        if (holder.frameRunnable != null) {
            holder.frameRunnable.run();
        }
    }
}
