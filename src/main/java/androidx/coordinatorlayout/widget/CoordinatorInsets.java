/*
 * Forwards insets to CoordinatorLayout's package-private setWindowInsets from within its package,
 * and returns whatever that method returns for the caller to pass on.
 */
package androidx.coordinatorlayout.widget;

import androidx.core.view.WindowInsetsCompat;

/**
 * Reaches CoordinatorLayout's package-private setWindowInsets, which stores the last insets and
 * whether the status bar background is drawn (both private fields).
 */
public final class CoordinatorInsets {
    private CoordinatorInsets() {
    }

    public static WindowInsetsCompat setWindowInsets(CoordinatorLayout layout, WindowInsetsCompat insets) {
        return layout.setWindowInsets(insets);
    }
}
