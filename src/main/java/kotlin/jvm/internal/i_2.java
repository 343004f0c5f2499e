/*
 * Holds two static helpers: a view lookup that searches only beneath a root's direct children, and
 * a factory for assertion errors that carry a cause.
 */
package kotlin.jvm.internal;

import android.view.View;
import android.view.ViewGroup;

/**
 * The shrinker's name for the view-binding lookup helper: {@code i_2.e(id, rootView)} finds the
 * first direct child subtree of rootView that holds a view with the given id, or null.
 */
public final class i_2 {
    private i_2() {
    }

    public static View e(int id, View rootView) {
        // A leaf view has no children to search, so the result is null even when its own id
        // matches.
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup rootViewGroup = (ViewGroup) rootView;
        int childCount = rootViewGroup.getChildCount();
        // Children are tried in index order and the first hit wins, so an id under both child 0
        // and child 2 returns child 0's view; the root itself is never matched.
        for (int i = 0; i < childCount; i++) {
            View view = rootViewGroup.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** An assertion error for a case that cannot happen, keeping the cause. */
    public static AssertionError h(String message, Throwable cause) {
        AssertionError error = new AssertionError(message);
        error.initCause(cause);
        return error;
    }
}
