/*
 * Static readers placed in the library's package. They expose ExtendedFloatingActionButton's
 * package-private collapsed size and padding to app code, each returning the button's own getter.
 */
package com.google.android.material.floatingactionbutton;

/** Reads ExtendedFloatingActionButton's package-private collapsed size and padding. */
public final class ExtendedFabAccess {
    private ExtendedFabAccess() {
    }

    public static int collapsedSize(ExtendedFloatingActionButton button) {
        return button.getCollapsedSize();
    }

    public static int collapsedPadding(ExtendedFloatingActionButton button) {
        return button.getCollapsedPadding();
    }
}
