// Stands in for Google Play services' PlatformVersion (not served here): which Android release the
// device runs.
package app.platform;

import android.os.Build;

public final class PlatformVersion {
    private PlatformVersion() {
    }

    public static boolean isAtLeastO() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
