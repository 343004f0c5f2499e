/*
 * Bounded dispatcher: execute queues a runnable and then tries to start a worker, a UiTaskRunnable
 * built around this queue, on the executor. activeWorkers counts the workers started. start raises
 * that count only through compareAndSet, so concurrent callers never push it past maxWorkers.
 */
package app.worker;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import app.response2.UiTaskRunnable;

/**
 * Runs queued work on an executor with at most maxWorkers workers at a time; each worker takes one
 * queued runnable.
 */
public final class WorkerQueue {
    public static final int tag = 0;

    public final String name;
    public final Executor executor;
    public final int maxWorkers;
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    public final AtomicInteger activeWorkers = new AtomicInteger();

    public WorkerQueue(String name, Executor executor, int maxWorkers) {
        this.name = name;
        this.executor = executor;
        this.maxWorkers = maxWorkers;
    }

    public void execute(Runnable runnable) {
        // The item is queued before a worker is started, so a new worker finds it waiting.
        queue.offer(runnable);
        start();
    }

    /** Starts one more worker unless maxWorkers are already running. */
    public void start() {
        int count = activeWorkers.get();
        // A maxWorkers of zero or less never starts a worker.
        while (count < maxWorkers) {
            // If another thread changed the count first, the compareAndSet fails and the loop
            // rereads the count. For example, with maxWorkers 2 and a count of 2, no worker
            // starts.
            if (activeWorkers.compareAndSet(count, count + 1)) {
                executor.execute(new UiTaskRunnable(this));
                return;
            }
            count = activeWorkers.get();
        }
    }
}
