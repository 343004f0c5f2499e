/*
 * Copies the left, top and right system window insets into final fields at construction, so each
 * getter returns those values from then on; no bottom inset is kept.
 */
package app.compat;

import androidx.core.view.WindowInsetsCompat;

/**
 * The system window insets of one dispatch, read from the platform insets.
 */
public final class WindowInsetsData {
    private final int leftInset;
    private final int topInset;
    private final int rightInset;

    public WindowInsetsData(WindowInsetsCompat insets) {
        this.leftInset = insets.getSystemWindowInsetLeft();
        this.topInset = insets.getSystemWindowInsetTop();
        this.rightInset = insets.getSystemWindowInsetRight();
    }

    public int getLeftInset() {
        return leftInset;
    }

    public int getTopInset() {
        return topInset;
    }

    public int getRightInset() {
        return rightInset;
    }
}
