// Stands in for a shrunk library's runnable task: worker opens when the task has finished, and
// pendingError holds what the task threw, if anything.
package app.work;

import android.os.ConditionVariable;

import app.failure.PendingError;

public abstract class ScanTask implements Runnable {
    public final ConditionVariable worker = new ConditionVariable();
    public PendingError pendingError;

    protected abstract void doWork() throws Exception;

    @Override
    public final void run() {
        try {
            doWork();
        } catch (Exception e) {
            pendingError = new PendingError(e);
        } finally {
            worker.open();
        }
    }
}
