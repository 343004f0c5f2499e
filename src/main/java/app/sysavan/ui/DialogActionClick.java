/*
 * Handles button presses on alert dialogs raised for the department-unit list activity. The int
 * given at construction decides whether the press only closes the dialog, closes the screen,
 * returns to login, opens the system location settings, or reopens this screen with the session's
 * details. One class serves several dialogs, so each caller must pass the action number that
 * matches what its button should do.
 */
package app.sysavan.ui;

import android.content.DialogInterface;
import android.content.Intent;

import app.response.AppConstants;
import com.lanrano.aiimsgeneric.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.sysaVan.sysaVanDeptUnitList;

public final class DialogActionClick implements DialogInterface.OnClickListener {
    public final int action;
    public final sysaVanDeptUnitList activity;

    public DialogActionClick(sysaVanDeptUnitList activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int action = this.action;
        sysaVanDeptUnitList activity = this.activity;
        switch (action) {
            // 0 only closes the dialog and leaves the activity running.
            case 0:
                dialogInterface.dismiss();
                return;
            // 1 also finishes the activity, returning to whatever lies beneath it in the back
            // stack.
            case 1:
                dialogInterface.dismiss();
                activity.finish();
                return;
            // 2, 5 and 6 behave identically: they cancel the dialog, open login, then finish this
            // activity so Back does not return here. PaymentInitResponse uses 5 and 6.
            case 2:
                dialogInterface.cancel();
                activity.startActivity(new Intent(activity, LoginMainScreenActivity.class));
                activity.finish();
                return;
            // 3 only opens the system location settings screen. It neither cancels the dialog nor
            // finishes the activity.
            case 3:
                activity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            // 4 cancels and finishes without opening another screen.
            case 4:
                dialogInterface.cancel();
                activity.finish();
                return;
            case 5:
                dialogInterface.cancel();
                activity.startActivity(new Intent(activity, LoginMainScreenActivity.class));
                activity.finish();
                return;
            case 6:
                dialogInterface.cancel();
                activity.startActivity(new Intent(activity, LoginMainScreenActivity.class));
                activity.finish();
                return;
            // 7 and every unlisted value behave identically, replacing the current instance with a
            // new one.
            case 7:
                dialogInterface.cancel();
                // The new instance receives the session's mobile and CR numbers and the configured
                // hospcode as extras. Then this instance finishes.
                Intent intent = new Intent(activity, sysaVanDeptUnitList.class);
                Integer appCode = AppConstants.appCode;
                intent.putExtra("hospcode", String.valueOf(AppConstants.HOSCODE));
                intent.putExtra("mobileno", activity.session.getMobileNo());
                intent.putExtra("crno", activity.session.getCrNo());
                activity.startActivity(intent);
                activity.finish();
                return;
            default:
                dialogInterface.cancel();
                Intent intent2 = new Intent(activity, sysaVanDeptUnitList.class);
                Integer appCode2 = AppConstants.appCode;
                intent2.putExtra("hospcode", String.valueOf(AppConstants.HOSCODE));
                intent2.putExtra("mobileno", activity.session.getMobileNo());
                intent2.putExtra("crno", activity.session.getCrNo());
                activity.startActivity(intent2);
                activity.finish();
                return;
        }
    }
}
