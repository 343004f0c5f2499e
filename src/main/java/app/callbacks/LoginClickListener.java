/*
 * Click handler for the login screen: clickType 0 opens ForgetPasswordActivity, and any other
 * value validates both fields and starts the login. Login shows the progress bar, stops touches,
 * saves the username and stores a hash of the password plus username in encryptedPassword. It then
 * queues a request to the salt URL, with LoginCallback type 0 on success and type 1 on error.
 */
package app.callbacks;

import app.network.RetryPolicy;
import com.android.volley.Request;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import app.data.ApiUrls;
import app.network2.StringRequest;
import app.util.StringUtils;

import com.example.aiims_rx_creation.activity.ForgetPasswordActivity;
import com.example.aiims_rx_creation.activity.LoginDrDesk;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;

public final class LoginClickListener implements View.OnClickListener {
    public final LoginDrDesk activity;
    public final int clickType;

    public LoginClickListener(LoginDrDesk loginDrDesk, int i) {
        this.clickType = i;
        this.activity = loginDrDesk;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.clickType;
        LoginDrDesk loginDrDesk = this.activity;
        switch (i) {
            case 0:
                int i2 = LoginDrDesk.LOGIN_CODE;
                loginDrDesk.getClass();
                loginDrDesk.startActivity(new Intent(loginDrDesk, ForgetPasswordActivity.class));
                return;
            default:
                int i3 = LoginDrDesk.LOGIN_CODE;
                loginDrDesk.getClass();
                String text = StringUtils.getText(loginDrDesk.usernameInput);
                String text2 = StringUtils.getText(loginDrDesk.passwordInput);
                // The username is checked first, so with both fields empty only "Please enter
                // username" shows; null means both fields are filled.
                String str = text.isEmpty() ? "Please enter username" : !text2.isEmpty() ? null : "Please enter password";
                if (str != null) {
                    Toast.makeText(loginDrDesk, str, Toast.LENGTH_SHORT).show();
                    return;
                }
                // 0 is View.VISIBLE.
                loginDrDesk.progressBar.setVisibility(0);
                // 16 is WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE; passing it as both flags
                // and mask stops further taps on the window during the login request.
                loginDrDesk.getWindow().setFlags(16, 16);
                loginDrDesk.prefsStore.saveUsername(text);
                try {
                    // the hash method does not declare this checked exception, but it can still surface
                    if (false) {
                        throw (UnsupportedEncodingException) null;
                    }
                    // The input is password then username, so "pw" and "dr" hash "pwdr". If
                    // hashing throws, encryptedPassword keeps its earlier value and the salt
                    // request is still sent.
                    loginDrDesk.encryptedPassword = app.util.ErrorHandler.computeHash(text2.concat(text));
                } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
                    e.getMessage();
                    e.printStackTrace();
                }
                // LoginCallback type 0 handles the reply and type 1 handles failures.
                Request jsonStringRequest = new StringRequest(0, ApiUrls.SALT_URL, new LoginCallback(loginDrDesk, 0), new LoginCallback(loginDrDesk, 1));
                jsonStringRequest.setRetryPolicy(new RetryPolicy(50000));
                com.facebook.imageutils.c_2.A(loginDrDesk).add(jsonStringRequest);
                return;
        }
    }
}
