/*
 * Routes GestureDetector callbacks to one of several targets according to an integer mode set at
 * construction; mode is public, so it can also be changed later. Each override switches on mode. A
 * matching case casts target and acts on it, and any other mode falls back to
 * SimpleOnGestureListener's default. Modes 0 and 1 only make single-tap-up report true, which
 * RecyclerTouchListener relies on to recognise taps. Modes 2 to 4 drive a view click, a recorded
 * checkout tap, and crop zoom and pan, while mode 5 only consumes long presses.
 */
package app.billing;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.yalantis.ucrop.view.GestureCropImageView;

import app.checkout.CheckoutActivity;
import app.crop.ZoomToPositionTask;
import android.view.View;
import app.upload.DocumentUploader;

/**
 * Gesture listener shared by several targets; mode selects how the target reacts.
 */
public final class GestureEventListener extends GestureDetector.SimpleOnGestureListener {

    /**
     * The target's type depends on mode: 2 a View, 3 CheckoutActivity, 4
     * GestureCropImageView, 5 DocumentUploader. A mismatched target throws ClassCastException only
     * when that gesture fires.
     */
    public final Object target;
    public int mode;

    /**
     * Crop views get mode 4, the only mode that handles both double tap and scroll.
     */
    public GestureEventListener(GestureCropImageView gestureCropImageView) {
        this(gestureCropImageView, 4);
    }

    public GestureEventListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        int i = mode;
        Object target = this.target;
        switch(i){
            // Mode 3 stores the double-tap position in tapX and tapY on the checkout activity and
            // sets tapState to 1, returning true to mark the event handled.
            case 3:
                CheckoutActivity checkoutActivity = (CheckoutActivity) target;
                checkoutActivity.tapX = motionEvent.getX();
                checkoutActivity.tapY = motionEvent.getY();
                checkoutActivity.tapState = 1;
                return true;
            case 4:
                GestureCropImageView gestureCropImageView = (GestureCropImageView) target;
                float doubleTapTargetScale = gestureCropImageView.getDoubleTapTargetScale();
                float x = motionEvent.getX();
                float y = motionEvent.getY();

                // The zoom target is capped at the view's maximum scale. For example, a target of
                // 3.0 with a max of 2.5 and a current scale of 1.5 posts a task starting at 1.5
                // with a delta of 1.0, together with the tap coordinates.
                if (doubleTapTargetScale > gestureCropImageView.getMaxScale()) {
                    doubleTapTargetScale = gestureCropImageView.getMaxScale();
                }
                float currentScale = gestureCropImageView.getCurrentScale();
                gestureCropImageView.post(gestureCropImageView.S = new ZoomToPositionTask(gestureCropImageView, currentScale, doubleTapTargetScale - currentScale, x, y));
                return super.onDoubleTap(motionEvent);
            default:
                return super.onDoubleTap(motionEvent);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final void onLongPress(MotionEvent motionEvent) {
        switch (this.mode){
            case 5:
                DocumentUploader documentUploader = (DocumentUploader) this.target;
                documentUploader.getClass();
                return;
            default:
                super.onLongPress(motionEvent);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        switch (this.mode){
            case 4:
                GestureCropImageView gestureCropImageView = (GestureCropImageView) this.target;
                // GestureDetector reports scroll distance as previous minus current position, so
                // negating it gives the finger's movement. A drag 10 px to the right arrives as f
                // = -10 and is passed on as 10.
                float f3 = -f;
                float f4 = -f2;
                gestureCropImageView.e(f3, f4);
                return true;
            default:
                return super.onScroll(motionEvent, motionEvent2, f, f2);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        switch (this.mode){
            // Mode 2 turns a confirmed single tap (one not followed by a second tap) into a click
            // on the target view.
            case 2:
                ((View) this.target).performClick();
                return true;
            default:
                return super.onSingleTapConfirmed(motionEvent);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        switch (this.mode){
            // Modes 0 and 1 claim every single tap up, so GestureDetector.onTouchEvent returns
            // true for the event that lifts a tap.
            case 0:
                return true;
            case 1:
                return true;
            default:
                return super.onSingleTapUp(motionEvent);
        }
    }
}
