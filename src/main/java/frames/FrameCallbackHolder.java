/*
 * frameCallback starts null and is filled in by its user; frameRunnable may be null, and then
 * frames do nothing.
 */
package frames;

import android.view.Choreographer;

/**
 * Holds the frame callback of a scheduler, created on first use; frameRunnable is run on each
 * frame it is posted for.
 */
public final class FrameCallbackHolder {
    public Choreographer.FrameCallback frameCallback;
    public final Runnable frameRunnable;

    public FrameCallbackHolder(Runnable frameRunnable) {
        this.frameRunnable = frameRunnable;
    }
}
