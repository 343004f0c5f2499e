/*
 * Dialog button handler for the login main screen: action 0 leaves everything as it is, and any
 * other action code finishes the LoginMainScreenActivity, closing that screen.
 */
package app.registration;

import android.content.DialogInterface;

import com.lanrano.aiimsgeneric.LoginMainScreenActivity;

public final class ExitOnOkListener implements DialogInterface.OnClickListener {

    public final int action;
    public final LoginMainScreenActivity activity;

    public ExitOnOkListener(LoginMainScreenActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                // no-op
                break;
            default:
                // finish() closes only this activity; activities beneath it in the task remain.
                activity.finish();
                break;
        }
    }
}
