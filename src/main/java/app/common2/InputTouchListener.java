/*
 * Holds the scroll container and the button, and on each finger lift queues a request that the
 * container bring the button's whole bounds into view.
 */
package app.common2;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * Touching the CR input brings the proceed button into view once the layout has settled (the
 * keyboard shrinks the window). The touch itself is not consumed, so the input still takes focus.
 */
public final class InputTouchListener implements View.OnTouchListener {
    public final ViewGroup container;
    public final View button;

    public InputTouchListener(ViewGroup container, View button) {
        this.container = container;
        this.button = button;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // post defers the request past this touch; the rect is in the button's own
            // coordinates, so 0,0 to its width and height covers all of it.
            container.post(() -> container.requestChildRectangleOnScreen(button,
                    new Rect(0, 0, button.getWidth(), button.getHeight()), false));
        }
        return false;
    }
}
