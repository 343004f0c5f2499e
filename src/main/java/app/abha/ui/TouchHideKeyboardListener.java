/*
 * Hides the soft keyboard on the first touch of a profile picker field and drops focus from
 * whichever text field held it. Only ACTION_DOWN acts, so one gesture hides the keyboard once.
 */
package app.abha.ui;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.norrodor.sovary.qrscanner.registrationmobileno.CreateProfile;

/**
 * Touches on the profile form's picker fields (0 date of birth, 1 gender, 2 district, 3 state)
 * close the soft keyboard left open by the text fields, so it does not cover the picker. The
 * touch itself goes on to the field.
 */
public final class TouchHideKeyboardListener implements View.OnTouchListener {
    public final CreateProfile activity;
    public final int field;

    public TouchHideKeyboardListener(CreateProfile activity, int field) {
        this.activity = activity;
        this.field = field;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            View focus = activity.getCurrentFocus();
            // The focused view's window token is used when there is one; with nothing focused, the
            // touched view's token is used instead.
            imm.hideSoftInputFromWindow(focus != null ? focus.getWindowToken() : view.getWindowToken(), 0);
            // Focus is cleared only from another view, so a touched view that already had focus
            // keeps it.
            if (focus != null && focus != view) {
                focus.clearFocus();
            }
        }
        return false;
    }
}
