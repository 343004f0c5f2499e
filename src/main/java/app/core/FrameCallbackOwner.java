/*
 * Subclasses implement doFrame, and frameCallback stays null until it holds the adapter that
 * forwards frames here.
 */
package app.core;

/**
 * Gets a call each frame; frameCallback is the Choreographer callback made for it once.
 */
public abstract class FrameCallbackOwner {
    public FrameCallbackAdapter frameCallback;

    public abstract void doFrame(long frameTimeNanos);
}
