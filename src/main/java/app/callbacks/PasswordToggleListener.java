/*
 * Switches the login password field between hidden and shown text, swaps the eye icon to match,
 * and keeps the cursor at the end of the text.
 */
package app.callbacks;

import android.view.View;
import android.widget.EditText;

import com.lanrano.aiimsgorakhpur.R;
import com.example.aiims_rx_creation.activity.LoginDrDesk;

public final class PasswordToggleListener implements View.OnClickListener {
    public final LoginDrDesk activity;

    public PasswordToggleListener(LoginDrDesk loginDrDesk) {
        this.activity = loginDrDesk;
    }

    @Override
    public void onClick(View view) {
        LoginDrDesk loginDrDesk = this.activity;
        // passwordVisible is read before it flips. When it is true, the field gets input type 129
        // (text with the password variation) and the eye icon; otherwise it gets 145 (text with
        // the visible-password variation) and the hidden icon.
        if (loginDrDesk.passwordVisible) {
            loginDrDesk.passwordInput.setInputType(129);
            loginDrDesk.passwordToggle.setImageResource(R.drawable.eye);
        } else {
            loginDrDesk.passwordInput.setInputType(145);
            loginDrDesk.passwordToggle.setImageResource(R.drawable.hidden);
        }
        loginDrDesk.passwordVisible = !loginDrDesk.passwordVisible;
        EditText editText = loginDrDesk.passwordInput;
        // Moves the cursor after the last character, so typing continues at the end after the
        // switch.
        editText.setSelection(editText.getText().length());
    }
}
