/*
 * Holds the device's Android API level, read once when the class loads.
 */
package app.util;

import android.os.Build;

/**
 * Facts about the device the app runs on.
 */
public final class Util {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private Util() {
    }
}
