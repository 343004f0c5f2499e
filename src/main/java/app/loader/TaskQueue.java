/*
 * The queue state lives in public fields that subclasses and each TaskRequest's owner reference
 * reach directly. executePendingTask is the one method a subclass must supply.
 */
package app.loader;

/**
 * A loader that runs one background load at a time: current is running, pending waits to deliver,
 * and results go to listener unless the loader is paused.
 */
public abstract class TaskQueue {
    public TaskRequest current;
    public TaskRequest pending;
    public boolean paused;
    public Object listener;

    /** Starts the next load if one was asked for while current was running. */
    public abstract void executePendingTask();
}
