/*
 * Leaves the current request list screen when a dialog button is pressed, with the target picked
 * by the action fixed at construction. Action 0 starts a new sysaVanRequestList carrying the
 * hospital code and the session's mobile and CR numbers. Any other action opens
 * LoginMainScreenActivity instead. Both branches dismiss the dialog first, then start the new
 * screen and finish the old one.
 */
package app.sysavan.ui;

import android.content.DialogInterface;
import android.content.Intent;

import com.lanrano.aiimsgeneric.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.sysaVan.sysaVanRequestList;

import app.handlers.MultiTypeHandler;
import app.response.AppConstants;

/**
 * Handles a redirect dialog. The target must be an sysaVanRequestList, or each cast throws
 * ClassCastException.
 */
public final class RedirectDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final MultiTypeHandler activity;

    public RedirectDialogClickListener(MultiTypeHandler activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.action;
        MultiTypeHandler activity = this.activity;

        switch (action) {
            case 0: {
                dialog.dismiss();
                // The intent names the same class as the running activity, so this relaunches the
                // list, and the finish() that follows leaves only the new instance.
                Intent i = new Intent(((sysaVanRequestList) activity.target), sysaVanRequestList.class);
                // The code goes through String.valueOf so that all three extras are strings.
                i.putExtra("hospcode", String.valueOf(AppConstants.HOSCODE));
                i.putExtra("mobileno", ((sysaVanRequestList) activity.target).session.getMobileNo());
                i.putExtra("crno", ((sysaVanRequestList) activity.target).session.getCrNo());
                ((sysaVanRequestList) activity.target).startActivity(i);
                ((sysaVanRequestList) activity.target).finish();
                break;
            }
            default: {
                dialog.dismiss();
                // No extras are added here, so the login screen starts without the session values.
                Intent i = new Intent(((sysaVanRequestList) activity.target), LoginMainScreenActivity.class);
                ((sysaVanRequestList) activity.target).startActivity(i);
                ((sysaVanRequestList) activity.target).finish();
                break;
            }
        }
    }
}
