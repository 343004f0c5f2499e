/*
 * Decides portrait or landscape from the default display's current pixel size rather than from the
 * resource configuration, so the answer follows the display as it is at call time.
 */
package screen;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Display;
import android.view.WindowManager;

/** Screen helpers for the camera scanner views. */
public final class ViewExtensions {

    private ViewExtensions() {
    }

    /**
     * The current screen orientation: ORIENTATION_PORTRAIT when the display is narrower than it is
     * tall, else ORIENTATION_LANDSCAPE.
     */
    public static int getScreenOrientation(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        // Strict less-than, so a square display (width equal to height) is reported as landscape.
        if (display.getWidth() < display.getHeight()) {
            return Configuration.ORIENTATION_PORTRAIT;
        }
        return Configuration.ORIENTATION_LANDSCAPE;
    }
}
