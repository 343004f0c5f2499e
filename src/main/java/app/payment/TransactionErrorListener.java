/*
 * Volley error listener bound to one TransactionHistory screen, whose views it changes directly;
 * this relies on Volley delivering errors on the main thread.
 */
package app.payment;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.payment.TransactionHistory;

import app.util.ErrorHandler;

/**
 * The transaction list could not be loaded: the refresh stops, the no-record layout is shown and
 * the error is reported.
 */
public final class TransactionErrorListener implements Response.ErrorListener {
    public final TransactionHistory activity;

    public TransactionErrorListener(TransactionHistory activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.swipeRefresh.setRefreshing(false);
        activity.dataLayout.setVisibility(View.GONE);
        activity.noRecordLayout.setVisibility(View.VISIBLE);
        // Reported only after the refresh and layouts are reset, so the screen is already
        // consistent whatever the handler does.
        ErrorHandler.handleError(activity, error);
    }
}
