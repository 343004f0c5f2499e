/*
 * Keeps the start of the open foreground period and the summed engaged time.
 */
package measurement;

/**
 * Tracks the engagement time of the current session; uploader is the DelayedTask that sends the
 * pending engagement.
 */
public final class SessionTracker {
    public Object uploader;
    public long foregroundSince;
    public long engagedMillis;

    /** Ends the foreground period at elapsedMillis and adds it to the engagement time. */
    public void onBackground(long elapsedMillis, boolean upload, boolean force) {
        // A zero start means no open period, and an end not past the start adds nothing; e.g.
        // start 1000 and end 4000 add 3000.
        if (foregroundSince > 0 && elapsedMillis > foregroundSince) {
            engagedMillis += elapsedMillis - foregroundSince;
        }
        foregroundSince = 0;
    }
}
