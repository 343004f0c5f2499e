/*
 * Two channels, errors and warnings, write to the Android log under the tag "FA", each at its own
 * priority.
 */
package measurement;

import android.util.Log;

import java.util.Arrays;

/**
 * The measurement service's log, with one channel per level.
 */
public final class Logger {
    /** One level of the log: a message and the values it names. */
    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message, Object... values) {
            // With no values the message prints alone; log("bad", 1, "x") prints "bad: [1, x]"
            // through Arrays.toString.
            Log.println(priority, "FA", values.length == 0 ? message : message + ": " + Arrays.toString(values));
        }
    }

    public final Channel errors = new Channel(Log.ERROR);
    public final Channel warnings = new Channel(Log.WARN);

    /**
     * Static shortcut, the same as new LogValue(value).
     */
    public static LogValue wrap(String value) {
        return new LogValue(value);
    }
}
