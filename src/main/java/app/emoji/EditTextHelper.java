/*
 * Creates a HelperImpl for the given EditText at construction and keeps it as impl. impl is typed
 * only as Object, so callers must cast it before use.
 */
package app.emoji;

import android.widget.EditText;

import app.textinput.HelperImpl;

/**
 * The emoji helper of an EditText; impl does the work (key listener, input connection, enabled
 * state).
 */
public final class EditTextHelper {
    public final Object impl;

    public EditTextHelper(EditText editText) {
        this.impl = new HelperImpl(editText);
    }
}
