/*
 * Volley calls onErrorResponse when the request fails. Here the error's stack trace is printed and
 * nothing else happens, so the screen shows no message and the request is not sent again.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * The error of a notification request sent on a screen's behalf (kind 22). The screen has already
 * moved on, so the error is only logged.
 */
public final class ErrorRouter implements Response.ErrorListener {
    public final Object target;
    public final int kind;

    public ErrorRouter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
