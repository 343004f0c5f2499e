/*
 * Static helpers that log under a tag the caller chooses; the class is never instantiated.
 */
package app.logging;

import android.util.Log;

/**
 * Log lines with a caller-given tag.
 */
public final class LogHelper {
    private LogHelper() {
    }

    public static void logException(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }

    public static void logFormatted(String tag, String format, Object... args) {
        // A bad format throws before anything is logged.
        Log.w(tag, String.format(format, args));
    }
}
