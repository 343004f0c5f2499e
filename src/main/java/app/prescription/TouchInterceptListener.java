/*
 * Touch listener chosen by kind. Kind 0 asks the touched view's parent to stop intercepting the
 * gesture so the view keeps it. Other kinds only read a static field. Both return false, so the
 * view still handles the event.
 */
package app.prescription;

import android.view.MotionEvent;
import android.view.View;

import com.giphy.sdk.ui.views.GPHVideoControls;

public final class TouchInterceptListener implements View.OnTouchListener {
    public final int kind;

    public TouchInterceptListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.kind) {
            case 0:
                view.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            default:
                int i = GPHVideoControls.c;
                return false;
        }
    }
}
