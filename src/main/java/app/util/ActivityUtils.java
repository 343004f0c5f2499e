/*
 * Shows the host's support action bar when it has one, then hides the soft keyboard through
 * KeyboardUtils.
 */
package app.util;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Readies the host activity when a list fragment opens: its action bar is shown and the soft
 * keyboard left from the screen before is hidden.
 */
public final class ActivityUtils {
    private ActivityUtils() {
    }

    public static void prepare(Activity activity) {
        // An activity that is not an AppCompatActivity, or has no support action bar, skips the
        // show step but still has its keyboard hidden.
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            ((AppCompatActivity) activity).getSupportActionBar().show();
        }
        KeyboardUtils.hideKeyboard(activity);
    }
}
