package app.healthid;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AutoCompleteTextView;

/**
 * Shows the autocomplete dropdown when the text field is touched.
 * */

public final class DropdownTouchListener implements View.OnTouchListener {
    /** Selects the touch variant; both show the dropdown. */
    public final int kind;
    public final AutoCompleteTextView dropdownView;


    public DropdownTouchListener(AutoCompleteTextView dropdownView, int kind) {
        this.kind = kind;
        this.dropdownView = dropdownView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch (kind) {
        case 0:
            dropdownView.showDropDown();
            break;
        default:
            dropdownView.showDropDown();
            break;
        }
        // Returning true consumes the touch, so the field's own touch handling does not run. Only
        // the dropdown opens.
        return true;
    }
}
