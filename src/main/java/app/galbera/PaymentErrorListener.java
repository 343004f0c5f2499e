/*
 * Handles a failed network request for GalberaActivity by hiding its progress view, printing the
 * stack trace and passing the error to ErrorHandler.handleError together with the activity. The
 * mode given at construction picks a branch. Mode 0 and every other mode run the same three steps
 * and differ only in the order of the first two.
 */
package app.galbera;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.view.View;

import com.lanrano.aiimsgeneric.galbera.GalberaActivity;

import app.util.ErrorHandler;

public final class PaymentErrorListener implements Response.ErrorListener {
    public final int mode;
    public final GalberaActivity activity;

    public PaymentErrorListener(GalberaActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (this.mode) {
            case 0:
                GalberaActivity galberaActivity = this.activity;
                galberaActivity.progressView.setVisibility(View.GONE);
                error.printStackTrace();
                ErrorHandler.handleError(galberaActivity, error);
                break;
            default:
                int state = GalberaActivity.DEFAULT_CODE;
                GalberaActivity galberaActivity2 = this.activity;
                error.printStackTrace();
                galberaActivity2.progressView.setVisibility(View.GONE);
                ErrorHandler.handleError(galberaActivity2, error);
                break;
        }
    }
}
