/*
 * log always writes at INFO under one tag. Checking the level is left to callers, and logLevel is
 * a mutable static shared across the process.
 */
package util;

import android.util.Log;

/**
 * The app's debug log: callers check logLevel against a level of android.util.Log (4 is INFO)
 * before they log, so raising it silences them.
 */
public final class AppLog {
    /** Lowest android.util.Log level that callers log at. */
    public static int logLevel = Log.INFO;

    private static final String TAG = "AppLog";

    private AppLog() {
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }
}
