// Stands in for the error a background task of a shrunk library keeps until its waiter rethrows it.
package app.failure;

public class PendingError extends Exception {
    public PendingError(Throwable cause) {
        super(cause);
    }
}
