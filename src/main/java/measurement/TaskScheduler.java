/*
 * One method: run the task after delayMillis. TriggerRetryTask schedules itself through it.
 */
package measurement;

/**
 * Runs measurement work on the service's worker thread after a delay.
 */
public interface TaskScheduler {
    void schedule(Runnable task, long delayMillis);
}
