/*
 * Wraps one WindowInsetsCompat and reads its left, right and bottom system window insets on each
 * call. No top inset is offered.
 */
package windowinsets;

import androidx.core.view.WindowInsetsCompat;

/**
 * The system window insets of one dispatch, as the inset listeners read them.
 */
public final class InsetValues {
    public final WindowInsetsCompat insets;

    public InsetValues(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    public int getLeft() {
        return insets.getSystemWindowInsetLeft();
    }

    public int getRight() {
        return insets.getSystemWindowInsetRight();
    }

    public int getBottom() {
        return insets.getSystemWindowInsetBottom();
    }
}
