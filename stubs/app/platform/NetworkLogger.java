// Stands in for Google Play services' PlatformVersion (not served here; the shrinker merged it into
// a class the app's code names NetworkLogger): which Android release the device runs.
package app.platform;

import android.os.Build;

public final class NetworkLogger {
    private NetworkLogger() {
    }

    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
