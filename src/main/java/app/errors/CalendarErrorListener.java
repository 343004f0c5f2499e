/*
 * A Volley error callback for the desk screen. It prints the error's stack trace and shows a short
 * toast on that activity. It makes no retry, and the message is the same whatever the kind.
 */
package app.errors;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lanrano.aiimsgeneric.DoctorDesk.DeskActivity;

/**
 * The hospital's active dates for follow-up could not be loaded (kind 21): the desk keeps working
 * with no holidays known, and the doctor is told.
 */
public final class CalendarErrorListener implements Response.ErrorListener {
    public final DeskActivity activity;
    public final int kind;

    public CalendarErrorListener(DeskActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        Toast.makeText(activity, "Unable to load the calendar.", Toast.LENGTH_SHORT).show();
    }
}
