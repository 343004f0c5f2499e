/*
 * The flags are volatile and the queue is concurrent, so different threads see each other's flag
 * changes and can add or drain mount items without extra locking. The queue is raw-typed.
 */
package app.surface;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * One React surface: its id, whether it was stopped, whether its root view is attached, and the
 * mount items queued until it is.
 */
public class SurfaceManager {
    public final int surfaceId;
    public final ManagerBinder binder;
    public volatile boolean stopped;
    public volatile boolean rootViewAttached;
    public final ConcurrentLinkedQueue pendingMountItems = new ConcurrentLinkedQueue();

    public SurfaceManager(int surfaceId, ManagerBinder binder) {
        this.surfaceId = surfaceId;
        this.binder = binder;
    }
}
