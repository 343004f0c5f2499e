/*
 * Runs when the confirm button of a ConfirmDialog is pressed. It clears the activity's stored scan
 * result, closes the dialog and finishes GalberaActivity.
 */
package app.galbera;

import android.content.Intent;
import android.view.View;

import com.lanrano.aiimsgeneric.SelsaZa.SelsaZaActivity;
import com.lanrano.aiimsgeneric.galbera.GalberaActivity;

import app.response.AppConstants;

import app.dialog.ConfirmDialog;

public final class SlipConfirmListener implements View.OnClickListener {
    public final GalberaActivity activity;
    public final ConfirmDialog dialog;

    public SlipConfirmListener(GalberaActivity activity, ConfirmDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        GalberaActivity galberaActivity = this.activity;
        galberaActivity.scanResult = "";
        dialog.cancel();
        Integer appCode = AppConstants.appCode;
        if ("99918".equals("98926")) {
            Intent intent = new Intent(galberaActivity, SelsaZaActivity.class);
            galberaActivity.startActivity(intent);
        }
        // The activity is finished in every case, whether or not another screen was started above.
        galberaActivity.finish();
    }
}
