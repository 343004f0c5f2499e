/*
 * A ThreadFactory that keeps a priority and a name, and wraps each submitted runnable in a
 * DispatchTask built from 13, this factory and the runnable; every thread it makes gets the same
 * name.
 */
package app.threads;

import java.util.concurrent.ThreadFactory;

import app.task.DispatchTask;

/**
 * Makes threads whose work runs at the given Process thread priority (DispatchTask 13 sets it).
 */
public final class PriorityThreadFactory implements ThreadFactory {
    public final int priority;
    public final String name;

    public PriorityThreadFactory(int priority, String name) {
        this.priority = priority;
        this.name = name;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(new DispatchTask(13, this, runnable), name);
    }
}
