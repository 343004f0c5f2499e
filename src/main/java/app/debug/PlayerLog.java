/*
 * Static helper with a private constructor that writes each message at warning level under one
 * fixed tag.
 */
package app.debug;

import android.util.Log;

/**
 * Log lines of the media player screens, under one tag.
 */
public final class PlayerLog {
    public static final String TAG = "Player";

    private PlayerLog() {
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
