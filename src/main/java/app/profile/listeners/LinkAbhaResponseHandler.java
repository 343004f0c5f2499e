/*
 * One instance serves as both the success listener and the error listener of a Volley link
 * request, so both outcomes reach the same screen and the same flag. A reply counts as linked only
 * when the outer status_code and the inner result are both "1"; a parse failure or a missing key
 * leaves it unlinked. A failed reply and a network error behave alike: nothing visible happens
 * unless showDialog is true.
 */
package app.profile.listeners;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norrodor.sovary.qrscanner.profile.ProfileActivity;

import org.json.JSONObject;

/**
 * Reply to linking the signed-in ABHA to the patient's CR number. The reply is {status_code,
 * message} with message holding JSON whose "result" is "1" on success. A success removes the link
 * URL from the screen's intent, so later profile loads do not link again; a screen opened for
 * linking (linkingMode), which links before it shows the profile, then loads the profile as any
 * other open does. The profile screen links
 * silently on every load (showDialog false); a retry from the failure dialog (showDialog true)
 * reports the result and offers the failure dialog again.
 */
public final class LinkAbhaResponseHandler implements Response.Listener, Response.ErrorListener {
    public final ProfileActivity activity;
    public final Boolean showDialog;

    public LinkAbhaResponseHandler(ProfileActivity activity, Boolean showDialog) {
        this.activity = activity;
        this.showDialog = showDialog;
    }

    @Override
    public void onResponse(Object response) {
        boolean linked = false;
        try {
            // The reply arrives as a raw String, and its message is itself JSON text that is
            // parsed a second time.
            JSONObject reply = new JSONObject((String) response);
            if (reply.getString("status_code").equalsIgnoreCase("1")) {
                linked = new JSONObject(reply.getString("message")).getString("result").equalsIgnoreCase("1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (linked) {
            activity.getIntent().removeExtra("abdmlinkConfirm");
            if (showDialog) {
                Toast.makeText(activity, "ABHA is successfully linked with Your CR Number", Toast.LENGTH_SHORT).show();
            }
            if (activity.linkingMode) {
                // linkingMode is cleared before onStart runs again, so that reload shows the
                // profile instead of linking once more.
                activity.linkingMode = false;
                activity.onStart();
            }
        } else if (showDialog) {
            activity.showLinkFailedDialog();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.printStackTrace();
        if (showDialog) {
            activity.showLinkFailedDialog();
        }
    }
}
