/*
 * Static helper that passes content to ViewCompat.performReceiveContent for the given view.
 */
package app.view;

import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;

/**
 * Hands content to a view.
 */
public final class ViewBinder {
    private ViewBinder() {
    }

    /** Returns the part of the content the view did not take, or null when it took all. */
    public static ContentInfoCompat attach(View view, ContentInfoCompat content) {
        return ViewCompat.performReceiveContent(view, content);
    }
}
