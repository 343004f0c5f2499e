/*
 * Autocomplete query field that asks for the soft keyboard only while its window has focus. When
 * it cannot ask, it records the request in pendingShowSoftInput.
 */
package app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * The query field of a search box. A request to show the keyboard made before the field has
 * window focus waits in pendingShowSoftInput.
 */
public class SearchAutoComplete extends AppCompatAutoCompleteTextView {
    public boolean pendingShowSoftInput;

    public SearchAutoComplete(Context context) {
        super(context);
    }

    public SearchAutoComplete(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showKeyboard() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // A missing input method service is treated like missing focus and leaves the request
        // pending.
        if (hasWindowFocus() && imm != null) {
            imm.showSoftInput(this, 0);
            // Cleared here, so the flag marks only requests that have not been made yet.
            pendingShowSoftInput = false;
        } else {
            pendingShowSoftInput = true;
        }
    }
}
