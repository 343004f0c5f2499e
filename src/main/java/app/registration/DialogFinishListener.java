/*
 * Dialog button listener that ignores the click for type 0 and finishes the selection activity for
 * any other type, so one class serves both a stay button and an exit button.
 */
package app.registration;

import android.content.DialogInterface;

import com.lanrano.aiimsgeneric.SelectCrActivity;

public final class DialogFinishListener implements DialogInterface.OnClickListener {

    public final int type;
    public final SelectCrActivity activity;

    public DialogFinishListener(SelectCrActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (type) {

            case 0:
                break;

            default:
                activity.finish();
                break;
        }
    }
}
