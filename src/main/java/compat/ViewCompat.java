/*
 * Passes an accessibility delegate for a view on to androidx ViewCompat and holds a shared static
 * WeakHashMap. The private constructor keeps the class from being instantiated.
 */
package compat;

import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;

import java.util.WeakHashMap;

/**
 * The shrinker's name for androidx ViewCompat as far as the navigation menu uses it: o sets a
 * view's accessibility delegate; a is the map of views to their property animators, made on first
 * use (null until then).
 */
public final class ViewCompat {
    public static WeakHashMap a;

    private ViewCompat() {
    }

    public static void o(View view, AccessibilityDelegateCompat delegate) {
        androidx.core.view.ViewCompat.setAccessibilityDelegate(view, delegate);
    }
}
