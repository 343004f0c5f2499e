/*
 * A one-method callback: given the insets and a rect, the implementer returns the top inset as an
 * int.
 */
package app.response2;

import android.graphics.Rect;

import androidx.core.view.WindowInsetsCompat;

/** Works out the top inset a window's content should keep (the action mode's status guard). */
public interface InsetsCalculator {
    int computeTopInset(WindowInsetsCompat insets, Rect rect);
}
