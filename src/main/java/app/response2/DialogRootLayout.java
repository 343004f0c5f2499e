/*
 * Content frame for a window run by WindowDelegate: key events go to the delegate before normal
 * dispatch, and a touch-down outside its bounds closes the delegate's panel 0.
 */
package app.response2;

import android.view.KeyEvent;
import android.view.MotionEvent;

import androidx.appcompat.widget.ContentFrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;

public final class DialogRootLayout extends ContentFrameLayout {
    public final WindowDelegate dialog;

    public DialogRootLayout(WindowDelegate windowDelegate, ContextThemeWrapper context) {
        super(context, null);
        dialog = windowDelegate;
    }

    @Override
    public final boolean dispatchKeyEvent(final KeyEvent event) {
        // Normal dispatch runs only if the delegate returns false.
        return dialog.handleKeyEvent(event) || super.dispatchKeyEvent(event);
    }

    // a touch that starts outside the view's bounds closes the panel
    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent event) {
        int x, y;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            x = (int) event.getX();
            y = (int) event.getY();
            // A 5-pixel margin around the view still counts as inside: with width 100, x from -5
            // to 105 is accepted.
            if (x < -5 || y < -5 || x > (this.getWidth() + 5) || y > (this.getHeight() + 5)) {
                dialog.closePanel(dialog.getPanelState(0), true);
                // Returning true consumes the gesture, so children never see it.
                return true;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public final void setBackgroundResource(final int i) {
        // Resolves the id through AppCompatResources rather than the platform lookup.
        setBackgroundDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getContext(), i));
    }
}
