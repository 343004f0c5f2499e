/*
 * A Runnable that queues itself on the given TaskScheduler through schedule(delay). When it runs
 * it only calls host.scheduleUpload(). Each schedule call queues this same object again.
 */
package measurement;

/**
 * Tries the pending trigger registrations again after a delay, on the host's scheduler.
 */
public final class TriggerRetryTask implements Runnable {
    public final MeasurementHost host;
    public final TaskScheduler scheduler;
    public final int kind;

    public TriggerRetryTask(MeasurementHost host, TaskScheduler scheduler, int kind) {
        this.host = host;
        this.scheduler = scheduler;
        this.kind = kind;
    }

    public void schedule(long delayMillis) {
        scheduler.schedule(this, delayMillis);
    }

    @Override
    public void run() {
        host.scheduleUpload();
    }
}
