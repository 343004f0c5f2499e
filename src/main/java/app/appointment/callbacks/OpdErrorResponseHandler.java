/*
 * Volley error callback for the OPD appointment screen. It hides the activity's progress bar
 * (visibility 8 is View.GONE), then passes the error and the activity to ErrorHandler.handleError.
 * Both kinds run the same two steps, so kind does not change the outcome.
 */
package app.appointment.callbacks;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.appointment.OPDAppointmentActivity;

import app.util.ErrorHandler;

public final class OpdErrorResponseHandler implements Response.ErrorListener {
    public final int kind;
    public final OPDAppointmentActivity activity;


    public OpdErrorResponseHandler(OPDAppointmentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        switch (kind) {
            case 0: {
                final OPDAppointmentActivity activity = this.activity;
                // The bar is hidden before the error is handled, so it is already gone whatever
                // handleError then does.
                activity.progressBar.setVisibility(8);
                ErrorHandler.handleError(activity, error);
                break;
            }
            default: {
                final OPDAppointmentActivity activity = this.activity;

                activity.progressBar.setVisibility(8);
                ErrorHandler.handleError(activity, error);
                break;
            }

        }
    }
}
