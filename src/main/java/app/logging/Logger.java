/*
 * Logs at error level, with the throwable's stack trace, under the fixed tag LOTTIE.
 */
package app.logging;

import android.util.Log;

/**
 * Error lines of the animation (Lottie) code.
 */
public final class Logger {
    public static final String TAG = "LOTTIE";

    private Logger() {
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
