/*
 * A static, synchronized handoff. dispatch takes the pending task and clears the field before
 * completing it, so each task completes at most once and results that arrive with no pending task
 * are dropped. trySet returns false rather than throwing when the task is already complete.
 */
package scanner;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Hands the result of the barcode scanner screen to the task that started it: code 0 with the
 * result, any other code as a failure.
 */
public final class ScanResultDispatcher {
    /** The scan waiting for its result; null when none is running. */
    public static TaskCompletionSource<Object> pending;

    private ScanResultDispatcher() {
    }

    public static synchronized void dispatch(Object result, int errorCode) {
        TaskCompletionSource<Object> task = pending;
        if (task == null) {
            return;
        }
        pending = null;
        if (errorCode == 0) {
            task.trySetResult(result);
        } else {
            task.trySetException(new IllegalStateException("Barcode scanning failed, error code " + errorCode));
        }
    }
}
