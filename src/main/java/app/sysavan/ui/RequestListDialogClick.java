/*
 * Reacts to the buttons of dialogs built by SysaVanResponseListener. Every press dismisses the
 * dialog, starts the next screen and then finishes the department-unit activity that the owner
 * holds, so Back does not return to it.
 */
package app.sysavan.ui;

import android.content.DialogInterface;
import android.content.Intent;

import app.response.AppConstants;
import com.lanrano.aiimsgeneric.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.sysaVan.sysaVanDeptUnitList;
import com.lanrano.aiimsgeneric.sysaVan.sysaVanRequestList;

/**
 * Dialog button listener for SysaVanResponseListener. Action 0 opens the request list; anything
 * else returns to login.
 */
public final class RequestListDialogClick implements DialogInterface.OnClickListener {
    public final int action;
    public final SysaVanResponseListener owner;

    public RequestListDialogClick(SysaVanResponseListener owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        SysaVanResponseListener owner = this.owner;
        switch (action) {
            case 0:
                dialogInterface.dismiss();
                // The request list receives the same hospcode, mobileno and crno extras that
                // DialogActionClick uses when it reopens the department-unit screen. They are read
                // from the session at click time.
                Intent intent = new Intent(owner.activity, sysaVanRequestList.class);
                Integer appCode = AppConstants.appCode;
                intent.putExtra("hospcode", String.valueOf(AppConstants.HOSCODE));
                sysaVanDeptUnitList activity = owner.activity;
                intent.putExtra("mobileno", activity.session.getMobileNo());
                intent.putExtra("crno", activity.session.getCrNo());
                activity.startActivity(intent);
                activity.finish();
                return;
            default:
                dialogInterface.dismiss();
                // The login screen is started with no extras.
                Intent intent2 = new Intent(owner.activity, LoginMainScreenActivity.class);
                sysaVanDeptUnitList activity2 = owner.activity;
                activity2.startActivity(intent2);
                activity2.finish();
                return;
        }
    }
}
