/*
 * A lazy singleton using double-checked locking on a volatile field, so concurrent first calls
 * still create only one instance. Every post goes through one Handler bound to the main looper.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

/**
 * Posts work to the main thread.
 */
public final class MainThreadExecutor {
    private static volatile MainThreadExecutor instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static MainThreadExecutor getInstance() {
        if (instance == null) {
            synchronized (MainThreadExecutor.class) {
                if (instance == null) {
                    instance = new MainThreadExecutor();
                }
            }
        }
        return instance;
    }

    public void postToMainThread(Runnable runnable) {
        // post only queues the runnable, so it runs later on the main thread, even when called
        // from the main thread.
        handler.post(runnable);
    }
}
