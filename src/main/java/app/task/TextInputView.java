/*
 * Adds one state to the standard drawable state while error is non-null.
 */
package app.task;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A text field with an error text; while error is set its drawable state includes
 * state_activated, which its background shows as the error look.
 */
public class TextInputView extends AppCompatEditText {
    /**
     * A shared array that is merged in and never changed.
     */
    private static final int[] ERROR_STATE = {android.R.attr.state_activated};

    public CharSequence error;

    public TextInputView(Context context) {
        super(context);
    }

    public TextInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int[] onCreateDrawableState(int extraSpace) {
        if (error == null) {
            return super.onCreateDrawableState(extraSpace);
        }
        // One extra slot is requested so that mergeDrawableStates has room for the added state.
        // error is read only when the state is rebuilt, so a new value shows after
        // refreshDrawableState.
        return mergeDrawableStates(super.onCreateDrawableState(extraSpace + 1), ERROR_STATE);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
