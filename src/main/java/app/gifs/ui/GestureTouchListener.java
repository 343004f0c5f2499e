/*
 * Feeds touch events to one of three handlers chosen by mode. Mode 0 closes the emoji popup on any
 * touch. Mode 1 timestamps finger lifts to tell quick repeated taps from single ones. Any other
 * mode forwards the event to a GestureDetector and returns its verdict.
 */
package app.gifs.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import controls.TapTracker;
import gestures.GestureHolder;
import app.http.KotlinChecks;

/**
 * Mode decides the target's type: 0 EmojiVariationsPopup, 1 TapTracker, any other value
 * GestureHolder.
 */
public final class GestureTouchListener
    implements android.view.View.OnTouchListener
{

    public GestureTouchListener(Object obj, int i)
    {
        mode = i;
        target = obj;
    }

    public final boolean onTouch(View view, MotionEvent motionevent)
    {
        switch(mode)
        {
        default:
            KotlinChecks.checkNotNullParameter(((Object) ((GestureHolder)target)), "$gestureDetector");
            return ((GestureDetector)((GestureHolder)target).detector).onTouchEvent(motionevent);

        case 0: // '\0'
            KotlinChecks.checkNotNullParameter(((Object) ((EmojiVariationsPopup)target)), "this$0");
            ((EmojiVariationsPopup)target).closePopup();
            // Returning false leaves the event to the view's own handling.
            return false;

        case 1: // '\001'
            break;
        }
        ((TapTracker)target).getClass();
        // Action 1 is ACTION_UP, so only finger lifts count as taps.
        if(motionevent.getAction() == 1)
        {
            // Taps more than 300 ms apart do not count as a quick repeat
            long l = System.currentTimeMillis() - ((TapTracker)target).lastTapTime;
            // A negative gap, from the clock moving back, also clears quickTap. For example, lifts
            // at 1000 ms and 1200 ms are 200 ms apart, so quickTap stays true from the earlier tap
            // and handleTap sees a quick repeat.
            if(l < 0L || l > 300L)
                ((TapTracker)target).quickTap = false;
            ((TapTracker)target).handleTap();
            ((TapTracker)target).quickTap = true;
            ((TapTracker)target).lastTapTime = System.currentTimeMillis();
        }
        return false;
    }

    public final int mode;
    public final Object target;
}
