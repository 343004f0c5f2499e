/*
 * Handles results for the splash screen in two roles. As a task success listener it receives
 * update information. Type 1 lets startup continue with fetchData unless an update is reported and
 * resolvable, and any other type starts the update flow. As a Volley error listener it maps the
 * failure to a message and shows an error dialog with Exit and Retry buttons, both wired to
 * SplashClickListener.
 */
package app.registration;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import android.app.Dialog;
import android.content.IntentSender;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.SplashScreen;
import com.lanrano.aiimsgorakhpur.R;
import com.google.android.gms.tasks.OnSuccessListener;

import androidx.core.content.ContextCompat;
import app.dialog.ErrorView;
import app.dialog.ErrorViewClickListener;
import app.hint.HintClient;
import app.hint.HintRequestOptions;
import app.hint.HintResult;

public final class SplashResultHandler implements OnSuccessListener, Response.ErrorListener {
    public final int type;
    public final SplashScreen activity;

    public SplashResultHandler(SplashScreen from, int type) {
        this.type = type;
        activity = from;
    }

    @Override
    public void onSuccess(Object result) {
        switch (type) {

            case 1:
                HintResult appUpdateInfo = (HintResult) result;
                int i = SplashScreen.appVersionCode;
                activity.getClass();

                // fetchData runs when the status is not 2 or when resolving with the default
                // options returns null. Otherwise this branch does nothing, and startup waits on
                // whatever handles the update.
                if (appUpdateInfo.status != 2 || appUpdateInfo.resolve(HintRequestOptions.defaultOptions()) == null) {
                    activity.fetchData();
                }
                break;

            default:
                HintResult appUpdateInfo2 = (HintResult) result;
                int i2 = SplashScreen.appVersionCode;
                activity.getClass();
                try {
                    HintClient appUpdateManager2 = activity.appUpdateManager;
                    int requestCode2 = SplashScreen.appVersionCode;
                    appUpdateManager2.getClass();
                    // The splash screen's appVersionCode doubles as the request code, so the
                    // activity's result handling must match on that same value.
                    HintClient.startFlow(appUpdateInfo2, activity, requestCode2);
                } catch (IntentSender.SendIntentException e2) {
                    e2.printStackTrace();
                }
                break;

        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        int i = SplashScreen.appVersionCode;
        activity.getClass();

        String failureType;
        // Order matters: in Volley, NoConnectionError is a subclass of NetworkError, so testing
        // NetworkError first would turn a missing connection into "Network Error." Any error type
        // not listed also falls back to "Unable to connect.".
        if ((error instanceof TimeoutError) || (error instanceof NoConnectionError))
            failureType = "Unable to connect.";
        else if (error instanceof AuthFailureError)
            failureType = "Authentication Error.";
        else if (error instanceof ServerError)
            failureType = "App server is presently unavailable, please try after some time.";
        else if (error instanceof NetworkError)
            failureType = "Network Error.";
        else if (error instanceof ParseError)
            failureType = "Data Parsing Error.";
        else
            failureType = "Unable to connect.";

        ErrorView splashBug = new ErrorView(activity);
        int color = ContextCompat.getColor(splashBug.dialogView.getContext(), R.color.colorAccent);
        // The header area is tinted with the accent colour before prepare() runs and the icon,
        // title and message are filled in.
        splashBug.dialogView.findViewById(R.id.ld_color_area).setBackgroundColor(color);
        splashBug.prepare();
        ((ImageView) splashBug.iconView).setVisibility(View.VISIBLE);
        ((ImageView) splashBug.iconView).setImageResource(R.drawable.no_internet_connection);
        ((TextView) splashBug.titleView).setVisibility(View.VISIBLE);
        ((TextView) splashBug.titleView).setText("Something went wrong.");
        ((TextView) splashBug.messageView).setVisibility(View.VISIBLE);
        ((TextView) splashBug.messageView).setText(failureType);
        splashBug.negativeButton.setVisibility(View.VISIBLE);
        splashBug.negativeButton.setText("Exit");
        // The Exit button is wrapped in ErrorViewClickListener together with the dialog, while
        // Retry goes through setPositiveButton. Type 0 is used for Exit and type 1 for Retry.
        splashBug.negativeButton.setOnClickListener(new ErrorViewClickListener(splashBug, new SplashClickListener(activity, 0)));
        splashBug.setPositiveButton("Retry", new SplashClickListener(activity, 1));
        ((Dialog) splashBug.dialog).show();
    }
}
