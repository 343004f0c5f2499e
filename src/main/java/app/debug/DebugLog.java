/*
 * Static helper, not instantiable, that writes each message at debug level under one fixed tag.
 */
package app.debug;

import android.util.Log;

/**
 * Debug lines of the video player.
 */
public final class DebugLog {
    public static final String TAG = "VideoPlayer";

    private DebugLog() {
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }
}
