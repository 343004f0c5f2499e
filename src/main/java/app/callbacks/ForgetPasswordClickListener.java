/*
 * Click handler on the forgot-password screen: a blank username shows a toast, otherwise an
 * OtpBottomSheet opens under the tag "OtpBottomSheetFragment". The username is not passed to the
 * sheet here.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import app.fragment.OtpBottomSheet;

import com.example.aiims_rx_creation.activity.ForgetPasswordActivity;

public final class ForgetPasswordClickListener implements View.OnClickListener {
    public final ForgetPasswordActivity activity;

    public ForgetPasswordClickListener(ForgetPasswordActivity forgetPasswordActivity) {
        this.activity = forgetPasswordActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        ForgetPasswordActivity forgetPasswordActivity = this.activity;
        // trim() makes input of only spaces count as empty.
        if (forgetPasswordActivity.usernameEditText.getText().toString().trim().isEmpty()) {
            Toast.makeText(forgetPasswordActivity, "Username is required", Toast.LENGTH_SHORT).show();
        } else {
            new OtpBottomSheet().show(forgetPasswordActivity.getSupportFragmentManager(), "OtpBottomSheetFragment");
        }
    }
}
