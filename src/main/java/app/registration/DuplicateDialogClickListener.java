/*
 * Dialog button handler for the registration screen that picks one of three outcomes from its
 * action code. Actions 0 and 3 cancel the dialog and finish the activity. Actions 1, 4 and 8
 * cancel it, start a new RegistrationActivity and finish the current one. Actions 2, 5, 6, 7 and
 * any other value only cancel the dialog. RegistrationJsonCallback chooses the code for each
 * dialog button, so codes that share an outcome can be swapped for one another.
 */
package app.registration;

import android.content.DialogInterface;
import android.content.Intent;

import com.lanrano.aiimsgeneric.RegistrationActivity;

public final class DuplicateDialogClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final RegistrationActivity activity;

    public DuplicateDialogClickListener(RegistrationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (this.action) {
            case 0:
                // Each case ends at the break inside its always-true block, so control never falls
                // through to the next case label.
                if (true) {
                    dialog.cancel();
                    activity.finish();
                    break;
                }
            case 1:
                if (true) {
                    dialog.cancel();
                    // The new instance is started before finish(), so the registration screen is
                    // replaced by a new RegistrationActivity rather than simply closed.
                    Intent startAct = new Intent(activity, RegistrationActivity.class);
                    activity.startActivity(startAct);
                    activity.finish();
                    break;
                }
            case 2:
                if (true) {
                    dialog.cancel();
                    break;
                }
            case 3:
                if (true) {
                    dialog.cancel();
                    activity.finish();
                    break;
                }
            case 4:
                if (true) {
                    dialog.cancel();
                    Intent startAct = new Intent(activity, RegistrationActivity.class);
                    activity.startActivity(startAct);
                    activity.finish();
                    break;
                }
            case 5:
                if (true) {
                    dialog.cancel();
                    break;
                }
            case 6:
                if (true) {
                    dialog.cancel();
                    break;
                }
            case 7:
                if (true) {
                    dialog.cancel();
                    break;
                }
            case 8:
                if (true) {
                    dialog.cancel();
                    Intent startAct = new Intent(activity, RegistrationActivity.class);
                    activity.startActivity(startAct);
                    activity.finish();
                    break;
                }
            default:
                // case 9 and default: just cancel
                dialog.cancel();
                break;
        }
    }
}
