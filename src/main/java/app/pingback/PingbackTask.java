/*
 * Runnable wrapping a queue; run calls queue.flush whatever the value of kind.
 */
package app.pingback;

/**
 * The queue's scheduled flush (kind 0): sends every waiting session.
 */
public final class PingbackTask implements Runnable {
    public final PingbackQueue queue;
    public final int kind;

    public PingbackTask(PingbackQueue queue, int kind) {
        this.queue = queue;
        this.kind = kind;
    }

    @Override
    public void run() {
        queue.flush();
    }
}
