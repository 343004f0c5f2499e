/*
 * Handles a button press on an alert dialog shown over GalberaActivity, choosing its reaction from
 * an action code fixed at construction. Codes 0, 1 and 2 cancel the dialog, open the login main
 * screen and finish the activity. Code 3 opens the system location settings and leaves the dialog
 * and activity as they are. Any other code cancels and finishes without opening another screen.
 */
package app.galbera;

import android.content.DialogInterface;
import android.content.Intent;

import com.lanrano.aiimsgeneric.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.galbera.GalberaActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final GalberaActivity activity;

    public DialogClickListener(GalberaActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        final GalberaActivity galberaActivity = this.activity;
        // Example: PaymentInitiationListener passes 0 or 1, so either of its failure dialogs sends
        // the user back to the login screen.
        switch (this.action) {
            case 0:
                dialogInterface.cancel();
                galberaActivity.startActivity(new Intent(galberaActivity, LoginMainScreenActivity.class));
                galberaActivity.finish();
                return;
            case 1:
                dialogInterface.cancel();
                galberaActivity.startActivity(new Intent(galberaActivity, LoginMainScreenActivity.class));
                galberaActivity.finish();
                return;
            case 2:
                dialogInterface.cancel();
                galberaActivity.startActivity(new Intent(galberaActivity, LoginMainScreenActivity.class));
                galberaActivity.finish();
                return;
            case 3:
                galberaActivity.startActivity(new Intent("android.settings.LOCATION_SOURCE_SETTINGS"));
                return;
            default:
                dialogInterface.cancel();
                galberaActivity.finish();
                return;
        }
    }
}
