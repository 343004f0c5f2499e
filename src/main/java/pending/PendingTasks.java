/*
 * Every add or remove on pending must hold lock, because HashSet has no synchronization of its
 * own.
 */
package pending;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Set;

/**
 * The tasks still waiting for a result; a task is removed under lock once it completes.
 */
public final class PendingTasks {
    public final Object lock = new Object();
    public final Set<TaskCompletionSource> pending = new HashSet<>();
}
