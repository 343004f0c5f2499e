/*
 * A floating action button that the user can drag around inside its parent view, kept within the
 * parent's bounds minus the button's own margins; a touch that ends less than 10 pixels from where
 * it started on both axes is still a click. The button is its own touch listener, so every touch
 * goes through onTouch. ACTION_DOWN records the start point and the finger-to-view offset in the
 * fields. ACTION_MOVE reuses that offset to place the view, and ACTION_UP compares the release
 * point with the start point.
 */
package com.lanrano.aiimsgeneric.DoctorDesk.savePrescription;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class MovableFloatingActionButton extends FloatingActionButton implements View.OnTouchListener {

    /**
     * Raw screen coordinates of the touch-down, read again on ACTION_UP to tell a click from a
     * drag.
     */
    public float downRawX, downRawY;
    /**
     * Offset from the finger to the view's top-left corner at touch-down; adding it to later raw
     * positions keeps the same point of the button under the finger.
     */
    public float dX, dY;

    public MovableFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {

        // Margins of the button are used as the drag bounds.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();

        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {

            // Store the touch-down position and the offset between the view and the finger.
            downRawX = event.getRawX();
            downRawY = event.getRawY();
            // Example: view x 100 and raw x 130 give dX = -30, so a move to raw x 200 places the
            // view at x 170.
            dX = view.getX() - downRawX;
            dY = view.getY() - downRawY;

            return true; // Consumed

        } else if (action == MotionEvent.ACTION_MOVE) {

            float currentX, currentY, newX, newY;

            int viewWidth = view.getWidth();
            int viewHeight = view.getHeight();
            View viewParent = (View) view.getParent();
            int parentWidth = viewParent.getWidth();
            int parentHeight = viewParent.getHeight();

            currentX = event.getRawX() + dX;
            newX = Math.max(params.leftMargin, currentX);
            // The upper bound is applied last, so if the parent is narrower than the view plus
            // both margins, the right-side limit wins over the left margin.
            newX = Math.min(parentWidth - viewWidth - params.rightMargin, newX);

            currentY = event.getRawY() + dY;
            newY = Math.max(params.topMargin, currentY);
            newY = Math.min(parentHeight - viewHeight - params.bottomMargin, newY);

            // A zero-duration animation sets the view's x and y at once rather than changing its
            // layout params.
            view.animate().x(newX).y(newY).setDuration(0).start();
            return true; // Consumed

        } else if (action == MotionEvent.ACTION_UP) {

            float upRawX = event.getRawX();
            float upRawY = event.getRawY();

            float upDX = upRawX - downRawX;
            float upDY = upRawY - downRawY;

            // Example: a release 4 pixels right and 7 pixels down from the start counts as a
            // click, while 12 pixels on either axis counts as a drag.
            if (Math.abs(upDX) < 10 && Math.abs(upDY) < 10) { // Barely moved: treat as a click
                return performClick();
            } else { // A drag
                return true; // Consumed

            }

        } else {
            // Any other action, such as a cancel, goes to the button's normal touch handling.
            return super.onTouchEvent(event);
        }

    }

}
