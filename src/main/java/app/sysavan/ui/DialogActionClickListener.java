/*
 * Runs the action chosen when the listener was built, whichever dialog button was pressed: 0 opens
 * the system location settings, 1 cancels the dialog and finishes the sysaVanRequestList, and any
 * other value dismisses the dialog and finishes it.
 */
package app.sysavan.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import com.lanrano.aiimsgeneric.sysaVan.sysaVanRequestList;

public final class DialogActionClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final sysaVanRequestList activity;

    public DialogActionClickListener(sysaVanRequestList activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.action;
        sysaVanRequestList activity = this.activity;

        switch (action) {
            case 0: {
                activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                break;
            }
            case 1: {
                // cancel() also notifies any cancel listener on the dialog before dismissing it,
                // unlike the dismiss() used in the default branch.
                dialog.cancel();
                activity.finish();
                break;
            }
            default: {
                dialog.dismiss();
                activity.finish();
                break;
            }
        }
    }
}
