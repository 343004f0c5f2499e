/*
 * Dialog click listener that closes the given activity on any button press, unless it was built
 * with mode 0, which makes every click do nothing.
 */
package app.ui.handlers;

import android.content.DialogInterface;

import com.lanrano.aiimsgeneric.healthWorker.HealthWorkerActivity;

public final class DialogFinishListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final HealthWorkerActivity activity;

    public DialogFinishListener(HealthWorkerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any mode other than 0, negative values included, finishes the activity.
        switch (mode) {
            case 0:
                break;
            default:
                activity.finish();
                break;
        }
    }
}
