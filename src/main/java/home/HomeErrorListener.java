/*
 * Volley error listener bound to one doctor home activity; it does nothing but show the error.
 */
package home;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.DoctorDrawerHomeActivity;

import app.util.ErrorHandler;

/**
 * Kind 1: saving the doctor's FCM token failed; the error is shown and the token stays unsaved.
 */
public final class HomeErrorListener implements Response.ErrorListener {
    public final DoctorDrawerHomeActivity activity;
    public final int kind;

    public HomeErrorListener(DoctorDrawerHomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // kind is not read; every error, whatever its kind, goes to ErrorHandler.showError on this
        // activity.
        ErrorHandler.showError(activity, error);
    }
}
