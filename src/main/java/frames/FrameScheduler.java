/*
 * Lazily creates one process-wide scheduler that wraps the Choreographer, and posts callbacks so
 * they always reach the main thread's Choreographer.
 */
package frames;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import app.handlers.MultiTypeHandler;

/**
 * Posts frame callbacks to the main thread's Choreographer. handler holds the Choreographer as
 * its target; callbackPosted is set once a callback is waiting.
 */
public final class FrameScheduler {
    private static FrameScheduler instance;

    public final MultiTypeHandler handler;
    public final FrameCallbackHolder callbackHolder;
    public boolean callbackPosted;

    public FrameScheduler(MultiTypeHandler handler, FrameCallbackHolder callbackHolder) {
        this.handler = handler;
        this.callbackHolder = callbackHolder;
    }

    /** The scheduler of the main thread. Must be first called on the main thread. */
    public static synchronized FrameScheduler getInstance() {
        if (instance == null) {
            // Choreographer.getInstance returns the calling thread's Choreographer and throws on a
            // thread without a looper, hence the main-thread rule; the holder gets no runnable.
            instance = new FrameScheduler(new MultiTypeHandler(Choreographer.getInstance(), 0), new FrameCallbackHolder(null));
        }
        return instance;
    }

    /**
     * Posts the callback for the next frame; queue is the caller's priority (kept for the
     * caller's own ordering, the Choreographer has one queue).
     */
    public void postFrameCallback(int queue, Object callback) {
        // Throws ClassCastException when callback is not a Choreographer.FrameCallback; queue is
        // not read.
        Choreographer.FrameCallback frameCallback = (Choreographer.FrameCallback) callback;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            ((Choreographer) handler.target).postFrameCallback(frameCallback);
        } else {
            // Other threads post through a new main-looper Handler, so the callback is registered
            // on a later main-loop turn rather than at once.
            new Handler(Looper.getMainLooper()).post(() -> ((Choreographer) handler.target).postFrameCallback(frameCallback));
        }
    }
}
