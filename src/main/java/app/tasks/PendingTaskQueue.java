package app.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

/**
 * Holds two callback lists guarded by lock, plus a main-looper Handler. flushTask, a DeferredTask
 * with id 0, swaps the lists and runs the pending callbacks.
 */
public final class PendingTaskQueue {
    public static PendingTaskQueue instance;
    public final Object lock = new Object();
    public final DeferredTask flushTask = new DeferredTask(this, 0);
    public ArrayList callbacks = new ArrayList();
    public ArrayList pendingCallbacks = new ArrayList();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Removes the callback only from the list not yet swapped out for running.
     */
    public final void removeCallback(PendingCallback callback) {
        synchronized (this.lock) {
            this.callbacks.remove(callback);
        }
    }
}
