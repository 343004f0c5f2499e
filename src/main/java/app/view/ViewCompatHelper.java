/*
 * Entries disappear once their view is garbage-collected; WeakHashMap is not synchronized.
 */
package app.view;

import android.view.View;

import java.util.WeakHashMap;

/**
 * Per-view values kept for views without holding the views alive.
 */
public final class ViewCompatHelper {
    public static final WeakHashMap<View, Object> viewMap = new WeakHashMap<>();

    private ViewCompatHelper() {
    }
}
