/*
 * A static holder with a private constructor. DIRECT adds no queue or thread switch, so an
 * exception from a task reaches the caller of execute.
 */
package messaging;

import java.util.concurrent.Executor;

/**
 * Executors of the messaging code. DIRECT runs each task at once on the calling thread.
 */
public final class ExecutorHolder {
    public static final Executor DIRECT = Runnable::run;

    private ExecutorHolder() {
    }
}
