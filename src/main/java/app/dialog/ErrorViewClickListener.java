/*
 * Wraps a caller's click listener so that a press first runs that listener, when it is not null,
 * and then dismisses the ErrorView's dialog.
 */
package app.dialog;

import android.view.View;

/**
 * An ErrorView button's click: runs the wrapped listener (if any), then closes the dialog.
 */
public final class ErrorViewClickListener implements View.OnClickListener {
    public final ErrorView errorView;
    public final View.OnClickListener listener;

    public ErrorViewClickListener(ErrorView errorView, View.OnClickListener listener) {
        this.errorView = errorView;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onClick(view);
        }
        // Dismissal comes after the listener, so the listener runs while the dialog is still
        // showing.
        errorView.dialog.dismiss();
    }
}
