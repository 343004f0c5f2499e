package insets;

import android.view.View;

import padding.PaddingState;
import windowinsets.InsetValues;

/**
 * Applies window insets to a view, given the view's padding from before any inset was applied;
 * returns the insets to pass on.
 */
public interface InsetsListener {
    InsetValues applyWindowInsets(View view, InsetValues insets, PaddingState config);
}
