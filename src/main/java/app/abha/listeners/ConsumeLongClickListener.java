/*
 * Swallows every long press on its view.
 */
package app.abha.listeners;

import android.view.View;

/**
 * Consumes long presses on the ABHA-address field, so no text selection (and no paste) starts
 * there; the address has to be typed.
 */
public final class ConsumeLongClickListener implements View.OnLongClickListener {
    @Override
    public boolean onLongClick(View view) {
        // Returning true reports the press as handled, so the view's default long-press action
        // never runs.
        return true;
    }
}
