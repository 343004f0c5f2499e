/*
 * Responds to a click by showing the summary screen's progress view and sending a request for
 * appointment details. The request URL is built from the stored query, the hospital code and the
 * appointment's crNo. The success callback gets the same query and the progress view. A 50-second
 * RetryPolicy is attached before the request goes to ResponseHandler's setConfig.
 */
package app.appointment.callbacks;

import app.network.RetryPolicy;
import app.network2.StringRequest;
import com.android.volley.Request;
import android.view.View;

import com.lanrano.aiimsgeneric.appointment.AppointmentSummaryActivity;

import app.listeners.ResultCallback;
import app.response.AppConstants;
import app.response.ResponseHandler;

public final class AppointmentSubmitClickListener implements View.OnClickListener {
    /**
     * Must already be a query-string fragment. onClick appends "&hospcode=..." to it and adds the
     * result to URL_getAppDetails with no encoding.
     */
    public final String query;
    public final AppointmentSummaryActivity activity;

    public AppointmentSubmitClickListener(AppointmentSummaryActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }


    @Override
    public void onClick(View v) {
        String crNo = activity.appointmentDetails.crNo;

        final View progressView = activity.progressView;
        progressView.setVisibility(View.VISIBLE);
        // crNo is read at click time, not at construction. The hospital code matches hcode
        // in AppointmentBookingRequest.
        String param = query + "&hospcode=" + AppConstants.HOSCODE + "&crNo=" + crNo;

        Request request = new StringRequest(0, AppConstants.URL_getAppDetails + param,
                new ResultCallback(activity, progressView, query, 2),
                new androidx.fragment.app.f_2(8, activity, progressView));

        // 50000 ms is 50 seconds, handed to RetryPolicy.
        int MY_SOCKET_TIMEOUT_MS = 50000;

        request.setRetryPolicy(new RetryPolicy(MY_SOCKET_TIMEOUT_MS));
        ResponseHandler.getInstance(activity).setConfig(request);
    }
}
