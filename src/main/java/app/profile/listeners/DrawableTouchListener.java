/*
 * Acts only when the finger lifts: it tests whether the touch falls in the strip of the end
 * drawable at the right edge and, if so, shows the message and consumes the event.
 */
package app.profile.listeners;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.norrodor.sovary.qrscanner.profile.EditAbhaProfileActivity;

/**
 * KYC-locked fields of the profile edit screen carry an info icon at their end; touching the icon
 * shows why the field cannot be edited (message). Touches elsewhere go on to the field.
 */
public final class DrawableTouchListener implements View.OnTouchListener {
    public final EditAbhaProfileActivity activity;
    public final EditText field;
    public final String message;

    public DrawableTouchListener(EditAbhaProfileActivity activity, EditText field, String message) {
        this.activity = activity;
        this.field = field;
        this.message = message;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Index 2 of getCompoundDrawables is the right drawable; a field without one never shows
        // the message.
        Drawable end = field.getCompoundDrawables()[2];
        if (end != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= field.getWidth() - field.getPaddingRight() - end.getBounds().width()) {
            Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }
}
