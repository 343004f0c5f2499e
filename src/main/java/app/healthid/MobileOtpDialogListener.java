/*
 * Dialog button handler that resets CheckAndGenerateMobileOTP for another try. Whatever action
 * code it holds, a click cancels the dialog, empties the mobile number field, moves focus to it
 * and re-enables the verify button.
 */
package app.healthid;

import android.content.DialogInterface;

import com.lanrano.aiimsgeneric.ABDMHealthId.CheckAndGenerateMobileOTP;

public final class MobileOtpDialogListener implements DialogInterface.OnClickListener {
    /**
     * MobileOtpListener passes 0 when the number is not linked, 1 for an unexpected mobileLinked
     * value and 2 for a failed status, and all three reset the screen the same way.
     */
    public final int action;
    public final CheckAndGenerateMobileOTP activity;

    public MobileOtpDialogListener(CheckAndGenerateMobileOTP checkAndGenerateMobileOTP, int i) {
        this.action = i;
        this.activity = checkAndGenerateMobileOTP;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                CheckAndGenerateMobileOTP checkAndGenerateMobileOTP = this.activity;
                dialogInterface.cancel();
                // Clearing the field before focusing it leaves the cursor in an empty field, ready
                // for a new number.
                checkAndGenerateMobileOTP.mobileNoField.setText("");
                checkAndGenerateMobileOTP.mobileNoField.requestFocus();
                // Re-enabling it lets a corrected number be sent from the same screen.
                checkAndGenerateMobileOTP.verifyButton.setEnabled(true);
                return;
            case 1:
                CheckAndGenerateMobileOTP checkAndGenerateMobileOTP2 = this.activity;
                dialogInterface.cancel();
                checkAndGenerateMobileOTP2.mobileNoField.setText("");
                checkAndGenerateMobileOTP2.mobileNoField.requestFocus();
                checkAndGenerateMobileOTP2.verifyButton.setEnabled(true);
                return;
            default:
                CheckAndGenerateMobileOTP checkAndGenerateMobileOTP3 = this.activity;
                dialogInterface.cancel();
                checkAndGenerateMobileOTP3.mobileNoField.setText("");
                checkAndGenerateMobileOTP3.mobileNoField.requestFocus();
                checkAndGenerateMobileOTP3.verifyButton.setEnabled(true);
                return;
        }
    }
}
