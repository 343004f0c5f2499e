/*
 * One touch listener serving four screens, chosen by mode. target is cast to the type each mode
 * expects, so a mismatched pair throws ClassCastException. The return value decides whether the
 * view's own handling still runs: false lets the spinner open and the list scroll, while true
 * takes the whole gesture.
 */
package app.task;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;

import app.voicerecord.RecordAnimationListener;

import com.example.imeddeskchatbot.audiorecorder.uikit.RecordButton;
import com.example.imeddeskchatbot.iMedDeskMainActivity;
import com.norrodor.sovary.qrscanner.login.LoginWithAbhaNumber;

/**
 * mode 1: a touch on the year-of-birth spinner of LoginWithAbhaNumber hides the keyboard left open
 * by the ABHA number field; the spinner still opens.
 * mode 2: a touch on the editable date of birth of EditAbhaProfileActivity acts as a click (which
 * opens the date picker) instead of bringing up the keyboard.
 * mode 3: hold-to-talk on a RecordButton's microphone. Pressing grows the microphone and starts
 * recording when the animation ends; releasing shrinks it back and stops recording.
 * mode 4: a touch on the chat list of iMedDeskMainActivity hides the keyboard.
 */
public final class TouchListener implements View.OnTouchListener {
    public final Object target;
    public final int mode;

    public TouchListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Any mode other than 1, 2 or 3 takes the default branch.
        switch (mode) {
            case 1: {
                LoginWithAbhaNumber activity = (LoginWithAbhaNumber) target;
                // getSystemService may return null, hence the check. The window token comes from
                // userInput rather than from the touched spinner, because userInput is the view
                // the keyboard serves.
                InputMethodManager keyboard = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (keyboard != null) {
                    keyboard.hideSoftInputFromWindow(activity.userInput.getWindowToken(), 0);
                }
                return false;
            }
            case 2: {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    view.performClick();
                }
                // Every action is consumed, so the view never takes focus through touch and no
                // keyboard appears; the click fires once, on the final lift.
                return true;
            }
            case 3: {
                RecordButton button = (RecordButton) target;
                int action = event.getAction();
                // A press grows the view from 1 to 1.5, and a release or cancel shrinks it from
                // 1.5 back to 1. Each step gets a new listener for the button, with kind 0 or 1.
                if (action == MotionEvent.ACTION_DOWN) {
                    animate(view, 1f, 1.5f, new RecordAnimationListener(button, 0));
                    return true;
                }
                // CANCEL is handled like a release, so a gesture taken over by a parent still ends
                // the hold.
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    animate(view, 1.5f, 1f, new RecordAnimationListener(button, 1));
                    return true;
                }
                // Moves and other actions are consumed too, which keeps the whole gesture on this
                // button.
                return true;
            }
            default: {
                iMedDeskMainActivity activity = (iMedDeskMainActivity) target;
                activity.hideKeyboard(view);
                // Not consumed, so the list still scrolls.
                return false;
            }
        }
    }

    private static void animate(View view, float from, float to, Animation.AnimationListener listener) {
        // The scale pivots on the view's centre, at half its own width and height.
        ScaleAnimation animation = new ScaleAnimation(from, to, from, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(200);
        // fillAfter keeps the end scale after the 200 ms run, so the microphone stays large while
        // held.
        animation.setFillAfter(true);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }
}
