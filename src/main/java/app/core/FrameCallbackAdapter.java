/*
 * Passes each frame time in nanoseconds unchanged to the owner given at construction, so owners
 * don't have to implement Choreographer.FrameCallback themselves.
 */
package app.core;

import android.view.Choreographer;

/**
 * Passes Choreographer frames on to a FrameCallbackOwner.
 */
public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final FrameCallbackOwner owner;

    public FrameCallbackAdapter(FrameCallbackOwner owner) {
        this.owner = owner;
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        owner.doFrame(frameTimeNanos);
    }
}
