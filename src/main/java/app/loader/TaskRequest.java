/*
 * cancelled is atomic and state is volatile, so a change made on one thread is seen on another
 * without locking. Every request starts in state 1.
 */
package app.loader;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One background load of a TaskQueue. state: 1 pending, 2 running, 3 finished.
 */
public final class TaskRequest {
    public final TaskQueue owner;
    public final AtomicBoolean cancelled = new AtomicBoolean(false);
    public volatile int state = 1;

    public TaskRequest(TaskQueue owner) {
        this.owner = owner;
    }
}
