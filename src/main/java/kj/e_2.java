package kj;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import app.clicks.ClickDispatcher;

/**
 * The shrinker's name for a text field's clear-text end icon. The icon shows only while the field
 * holds text; tapping it (ClickDispatcher kind 20) empties the field and refreshes the icon.
 */
public final class e_2 implements TextWatcher {
    /** The field the icon clears; null once the field is gone. */
    public EditText i;
    public final View endIcon;

    public e_2(EditText editText, View endIcon) {
        this.i = editText;
        this.endIcon = endIcon;
        editText.addTextChangedListener(this);
        endIcon.setOnClickListener(new ClickDispatcher(this, 20));
        q();
    }

    /** Shows the icon while the field has text, hides it when empty. */
    public void q() {
        boolean hasText = i != null && i.getText() != null && i.getText().length() > 0;
        endIcon.setVisibility(hasText ? View.VISIBLE : View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        q();
    }
}
