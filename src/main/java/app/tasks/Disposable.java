/*
 * Two hooks with no arguments; implementers decide what clearing and rethrowing do.
 */
package app.tasks;

/**
 * A piece of work that can be let go of (onCleared), and whose waiter rethrows the error it ended
 * with (rethrowFromTarget).
 */
public interface Disposable {
    void onCleared();

    void rethrowFromTarget();
}
