/*
 * Runs a repeating check on the main thread. start posts the task once, and stop clears running
 * and drops any pending post.
 */
package network;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.tasks.DeferredTask;

/**
 * While running, broadcasts a connectivity check every 10 s (DeferredTask case 25 sends one and
 * re-posts checkRunnable).
 */
public final class ConnectivityMonitor {
    public final Context context;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final DeferredTask checkRunnable = new DeferredTask(this);
    public boolean running;

    public ConnectivityMonitor(Context context) {
        this.context = context;
    }

    public void start() {
        // The running guard stops a second start from posting a second chain of checks alongside
        // the first.
        if (!running) {
            running = true;
            handler.post(checkRunnable);
        }
    }

    public void stop() {
        running = false;
        // Removing callbacks when none is pending does nothing, so stop may be called more than
        // once.
        handler.removeCallbacks(checkRunnable);
    }
}
