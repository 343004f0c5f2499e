/*
 * Volley error listener for RegistrationActivity requests; every action code passes the error and
 * the activity to ErrorHandler.handleError. Actions 2 and 4 first re-enable the register button
 * and hide the progress view, unlocking a form that a submission had locked.
 * RegistrationRetryListener pairs its request with action 2. The other codes leave those views as
 * they are.
 */
package app.registration;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.view.View;

import app.util.ErrorHandler;

import com.lanrano.aiimsgeneric.RegistrationActivity;

public final class RegistrationResponseHandler implements Response.ErrorListener {

    public final int action;
    public final RegistrationActivity activity;

    public RegistrationResponseHandler(RegistrationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError e) {
        switch (this.action) {
            case 0:
                // Codes 0, 1, 3 and any unlisted value behave identically: only handleError runs.
                int idx0 = RegistrationActivity.DEFAULT_INDEX;
                {
                    RegistrationActivity a = this.activity;
                    ErrorHandler.handleError(a, e);
                }
                break;
            case 1:
                int idx1 = RegistrationActivity.DEFAULT_INDEX;
                {
                    RegistrationActivity a = this.activity;
                    ErrorHandler.handleError(a, e);
                }
                break;
            case 2:
                {
                    RegistrationActivity a = this.activity;
                    // Mirrors the reset the success callback performs, so a failed submission can
                    // be retried from the form.
                    a.registerButton.setEnabled(true);
                    a.progressView.setVisibility(View.GONE);
                    ErrorHandler.handleError(a, e);
                }
                break;
            case 3:
                int idx2 = RegistrationActivity.DEFAULT_INDEX;
                {
                    RegistrationActivity a = this.activity;
                    ErrorHandler.handleError(a, e);
                }
                break;
            case 4:
                {
                    RegistrationActivity a = this.activity;
                    // Action 4 repeats action 2 exactly.
                    a.registerButton.setEnabled(true);
                    a.progressView.setVisibility(View.GONE);
                    ErrorHandler.handleError(a, e);
                }
                break;
            default:
                int idx3 = RegistrationActivity.DEFAULT_INDEX;
                {
                    RegistrationActivity a = this.activity;
                    ErrorHandler.handleError(a, e);
                }
                break;
        }
    }
}
