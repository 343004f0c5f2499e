/*
 * Volley error listener for the payment screen's first request. It closes the progress dialog if
 * one exists and is showing, then reports the error; kind is only stored.
 */
package app.callbacks2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorrovia.atompaynetzsdk.PayActivity;

import app.util.ErrorHandler;

/**
 * The Atom AIPAY screen's AUTH request failed (kind 10): the loading dialog goes away and the user
 * is told why. No payment was started; Back still leaves through the cancel dialog.
 */
public final class RequestCallback implements Response.ErrorListener {
    public final PayActivity activity;
    public final int kind;

    public RequestCallback(PayActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Both checks are needed: the dialog may never have been created, or may already be
        // closed, and dismiss runs only while it is visible.
        if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }
        ErrorHandler.showError(activity, error);
    }
}
