package app.net;

import android.os.SystemClock;

/**
 * Batches exceptions. The first one starts a timer, and the first call after the deadline throws
 * it.
 */
public final class DeferredException {

    public long timeoutMs;
    public Object firstException;
    public long deadlineMs;

    public DeferredException() {
        // Default window is 100 ms of elapsedRealtime.
        this.timeoutMs = 100;
    }

    /**
     * Leaves the window at 0, so the first record call throws at once.
     */
    public DeferredException(int marker) {
    }

    // Keeps the first exception and rethrows it, with later ones suppressed, once the timeout has passed
    public void record(Exception exception) {
        long current = SystemClock.elapsedRealtime();

        if (firstException == null) {
            firstException = exception;
            // The first exception fixes the deadline; later ones do not extend it. Example: first
            // at 1000 ms with a 100 ms window throws on the first call at or after 1100.
            deadlineMs = current + timeoutMs;
        }

        if (current < deadlineMs) {
            return;
        }

        if (((Exception)firstException) != exception) {
            ((Exception)firstException).addSuppressed(exception);
        }

        Exception e = (Exception)firstException;
        // Cleared before throwing so the next exception starts a new window.
        firstException = null;

        throw sneakyThrow(e);
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
