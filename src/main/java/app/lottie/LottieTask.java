/*
 * Tracks one load's listeners and its eventual outcome.
 */
package app.lottie;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A Lottie load with its listeners; result is null until the load ends.
 */
public final class LottieTask {
    /**
     * Insertion-ordered sets keep listeners in the order they were added and ignore a listener
     * added twice; adding is synchronized on the task.
     */
    public final Set<ResultListener> successListeners = new LinkedHashSet<>(1);
    public final Set<ResultListener> failureListeners = new LinkedHashSet<>(1);
    /**
     * The field is volatile, so a result set on one thread is seen by others.
     */
    public volatile LottieResult result;

    public synchronized LottieTask addListener(ResultListener listener) {
        successListeners.add(listener);
        return this;
    }

    public synchronized LottieTask addFailureListener(ResultListener listener) {
        failureListeners.add(listener);
        return this;
    }
}
