/*
 * A single no-argument callback, so a lambda or method reference can implement it.
 */
package queue;

/**
 * A callback queued on PendingTaskQueue; handlePending runs when the queue's flush task swaps it
 * out of the pending list.
 */
public interface QueuedHandler {
    void handlePending();
}
