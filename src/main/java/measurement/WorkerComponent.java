/*
 * Base for the measurement parts: a worker looper and an initialized flag, both public fields set
 * by the owner, plus two checks that throw IllegalStateException.
 */
package measurement;

import android.os.Looper;

/**
 * A part of the measurement service that may only be used on the service's worker thread, and
 * only after it was initialised.
 */
public abstract class WorkerComponent {
    public Looper workerLooper;
    public boolean initialized;

    public void checkOnWorkerThread() {
        // With no looper set yet, every thread passes.
        if (workerLooper != null && Looper.myLooper() != workerLooper) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void checkInitialized() {
        if (!initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }
}
