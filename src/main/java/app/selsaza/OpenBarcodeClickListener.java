/*
 * Opens QMSBarCodeActivity for one episode record, passing the record as the "qmsDetails" extra
 * and starting the activity from the ContactStore's context.
 */
package app.selsaza;

import android.content.Intent;
import android.view.View;

import app.patient.EpisodeRecord;

import com.lanrano.aiimsgeneric.SelsaZa.QMSBarCodeActivity;

public final class OpenBarcodeClickListener implements View.OnClickListener {

    /**
     * This is the record sent to the barcode screen for this row.
     */
    public final EpisodeRecord slipDetails;
    public final ContactStore slip;

    public OpenBarcodeClickListener(final ContactStore listener, final EpisodeRecord details) {
        super();
        slip = listener;
        this.slipDetails = details;
    }

    @Override
    public void onClick(View view) {
        final Intent i = new Intent(slip.context, QMSBarCodeActivity.class);
        i.putExtra("qmsDetails", slipDetails);
        slip.context.startActivity(i);
    }
}
