// Stand-in for React Native's UiThreadUtil (React Native is not served).
package com.facebook.react.bridge;

import android.os.Looper;

public final class UiThreadUtil {
    private UiThreadUtil() {
    }

    public static boolean isOnUiThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static void assertOnUiThread() {
        if (!isOnUiThread()) {
            throw new AssertionError("Expected to run on UI thread!");
        }
    }

    /** Posts the runnable to the main thread. */
    public static void runOnUiThread(Runnable runnable) {
        new android.os.Handler(Looper.getMainLooper()).post(runnable);
    }
}
