/*
 * Writes the measurement service's lines to the Android log under the tag "FA", with one
 * fixed-priority channel each for verbose, info and warning.
 */
package measurement;

import android.util.Log;

/**
 * The measurement service's log, one channel per level.
 */
public final class MeasurementLogger {
    public final Channel verbose = new Channel(Log.VERBOSE);
    public final Channel info = new Channel(Log.INFO);
    public final Channel warning = new Channel(Log.WARN);

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            log(message, null);
        }

        public void log(String message, Object value) {
            if (Log.isLoggable("FA", priority)) {
                // A value is added after a comma, so log("Count", 3) writes "Count, 3"; a null
                // value leaves the message unchanged.
                Log.println(priority, "FA", value == null ? message : message + ", " + value);
            }
        }
    }
}
