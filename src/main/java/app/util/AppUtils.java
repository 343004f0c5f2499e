/*
 * Static helpers for null checks and for one app-wide loading dialog. The dialog is kept in a
 * static field, so showProgress and hideProgress called from any screen act on the same dialog.
 */
package app.util;

import android.app.ProgressDialog;

/**
 * Small shared helpers: null assertions and the one loading dialog a screen may hold.
 */
public final class AppUtils {
    /**
     * The loading dialog currently shown, if any; hideProgress dismisses it.
     */
    public static ProgressDialog progressDialog;

    private AppUtils() {
    }

    /**
     * This throws AssertionError explicitly, so a null fails even where Java assertions are
     * disabled.
     */
    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new AssertionError("Expected object to not be null!");
        }
        return value;
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new AssertionError(message);
        }
        return value;
    }

    /** Shows a loading dialog over the given screen, replacing one still shown. */
    public static void showProgress(android.content.Context context) {
        // Dismissing first keeps at most one dialog tracked; otherwise the old dialog would stay
        // on screen with nothing left to dismiss it.
        hideProgress();
        progressDialog = ProgressDialog.show(context, null, "Loading...", true);
    }

    public static void hideProgress() {
        ProgressDialog dialog = progressDialog;
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The field is cleared even when the dialog was already gone, so the next call starts
        // fresh.
        progressDialog = null;
    }
}
