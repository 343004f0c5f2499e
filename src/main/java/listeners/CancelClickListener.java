/*
 * Finishes the hosting screen on click and sends no request, so dismissing the screen shares
 * nothing.
 */
package listeners;

import android.view.View;

import com.norrodor.sovary.qrscanner.share.ResultActivity;

/** Cancel on the "share profile with the hospital" screen: closes it without sharing. */
public final class CancelClickListener implements View.OnClickListener {
    public final ResultActivity activity;

    public CancelClickListener(ResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Ends only this screen; the screens beneath it in the back stack are left untouched.
        activity.finish();
    }
}
