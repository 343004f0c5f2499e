/*
 * A single hook with no arguments and no result, run by the queue.
 */
package app.tasks;

/**
 * A callback queued in PendingTaskQueue: the queue's flush task runs handlePending() on the main
 * thread, unless the callback was removed first.
 */
public interface PendingCallback {
    void handlePending();
}
