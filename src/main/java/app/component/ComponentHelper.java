/*
 * Holds a direct executor and a dispatch helper that drops a task when there is no context, unless
 * the run is forced.
 */
package app.component;

import android.content.Context;

import java.util.concurrent.Executor;

/**
 * Runs start-up tasks of the app's components.
 */
public final class ComponentHelper {
    // Runs the task on the calling thread.
    public static final Executor DEFAULT_EXECUTOR = Runnable::run;

    private ComponentHelper() {
    }

    /** Runs the task on the executor; a forced run happens even before the app has a context. */
    public static void dispatch(Context context, Runnable task, Executor executor, boolean force) {
        // With DEFAULT_EXECUTOR the task runs before dispatch returns; a null context without
        // force drops it silently.
        if (context == null && !force) {
            return;
        }
        executor.execute(task);
    }
}
