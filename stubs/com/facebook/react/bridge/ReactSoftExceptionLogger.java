// Stand-in for React Native's ReactSoftExceptionLogger (React Native is not served): a soft
// exception is logged, never thrown.
package com.facebook.react.bridge;

import android.util.Log;

public final class ReactSoftExceptionLogger {
    private ReactSoftExceptionLogger() {
    }

    public static void logSoftException(String category, Throwable cause) {
        // Always logged; React Native first hands the exception to its registered listeners.
        Log.e(category, "Unable to perform action", cause);
    }
}
