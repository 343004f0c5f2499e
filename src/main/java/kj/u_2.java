package kj;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import app.clicks.ClickDispatcher;

/**
 * The shrinker's name for a password field's show/hide end icon. The field starts masked; tapping
 * the icon (ClickDispatcher kind 22) switches between masked and plain text and refreshes the icon.
 */
public final class u_2 {
    /** The password field; null once the field is gone. */
    public EditText f;
    public final View toggleIcon;

    public u_2(EditText editText, View toggleIcon) {
        this.f = editText;
        this.toggleIcon = toggleIcon;
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        toggleIcon.setOnClickListener(new ClickDispatcher(this, 22));
        q();
    }

    /** Marks the icon activated while the password is shown in plain text. */
    public void q() {
        boolean masked = f != null && f.getTransformationMethod() instanceof PasswordTransformationMethod;
        toggleIcon.setActivated(f != null && !masked);
    }
}
