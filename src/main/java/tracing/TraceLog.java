/*
 * Writes the marker at debug level only when debug logging is enabled for the tag, so disabled
 * tracing costs one check per call.
 */
package tracing;

import android.util.Log;

/**
 * Debug trace of view teardown steps; each step is logged under a short marker.
 */
public final class TraceLog {
    public static final String TAG = "SurfaceMountingManager";

    private TraceLog() {
    }

    public static void log(String marker) {
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, marker);
        }
    }
}
