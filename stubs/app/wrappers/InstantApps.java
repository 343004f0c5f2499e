// Stands in for Google Play services' InstantApps wrapper (not served here): whether this app runs
// as an instant app.
package app.wrappers;

import android.content.Context;
import android.os.Build;

public final class InstantApps {
    private InstantApps() {
    }

    public static boolean isInstantApp(Context context) {
        // Below Android O this is always false, unlike Play services.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && context.getPackageManager().isInstantApp();
    }
}
