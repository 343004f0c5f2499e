/*
 * One listener class serves two screens and picks its cast by kind. Kind 8 treats target as
 * LinkABHANumberActivity and every other kind as LoginWithAbhaNumber, so a target of the wrong
 * type fails with ClassCastException. Both branches print the stack trace first and stay on the
 * current screen.
 */
package requesterrors;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norrodor.sovary.qrscanner.link.LinkABHANumberActivity;
import com.norrodor.sovary.qrscanner.login.LoginWithAbhaNumber;

/**
 * Error listener of the ABHA-number OTP init requests: kind 8 for LinkABHANumberActivity, kind 11
 * for LoginWithAbhaNumber. Both close the loading dialog and ask the user to try again, as the
 * other ABHA screens' error listeners do.
 */
public final class AbhaOtpInitErrorListener implements Response.ErrorListener {
    public final Object target;
    public final int kind;

    public AbhaOtpInitErrorListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        switch (this.kind) {
            case 8: {
                LinkABHANumberActivity activity = (LinkABHANumberActivity) this.target;
                activity.progressDialog.dismiss();
                Toast.makeText(activity, "Something went wrong Please Try Again", Toast.LENGTH_SHORT).show();
                return;
            }
            // Kind 11 and any unknown kind end up here.
            default: {
                LoginWithAbhaNumber activity = (LoginWithAbhaNumber) this.target;
                activity.progressDialog.dismiss();
                Toast.makeText(activity, "Something went wrong Please Try Again", Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
