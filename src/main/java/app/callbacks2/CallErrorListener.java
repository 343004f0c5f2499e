/*
 * Volley error listener for the desk's call notification. It only reports the error through the
 * shared ErrorHandler and leaves the screen as it is; kind plays no part in handling the error.
 */
package app.callbacks2;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.DoctorDesk.DeskActivity;

import app.util.ErrorHandler;

/**
 * The call notification of the eConsultation desk failed (kind 19): the doctor is told why; the
 * call itself still opens.
 */
public final class CallErrorListener implements Response.ErrorListener {
    public final DeskActivity activity;
    public final int kind;

    public CallErrorListener(DeskActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Showing the error is all it does, so nothing here retries the request or stops the call.
        ErrorHandler.showError(activity, error);
    }
}
