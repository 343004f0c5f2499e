/*
 * Having a single abstract method, it can be written as a lambda.
 */
package app.compat;

import android.view.View;

/**
 * Receives the window insets applied to a view and returns the insets to pass on.
 */
public interface InsetsListener {
    WindowInsetsData onApplyInsets(View view, WindowInsetsData insets);
}
