/*
 * Asks the package manager for the camera-flash feature each time apply runs. Without it the flash
 * button is set to GONE, so it takes no layout space.
 */
package app.setup;

import android.content.pm.PackageManager;
import android.view.View;

import com.lanrano.aiimsgeneric.galbera.GalberaActivity;

/**
 * Prepares the scanner screen: the torch button is hidden on a device whose camera has no flash.
 */
public final class ActivitySetup {
    private ActivitySetup() {
    }

    public static void apply(GalberaActivity activity) {
        if (!activity.getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            activity.flashButton.setVisibility(View.GONE);
        }
    }
}
