/*
 * Shows the info dialog for the request at index, filled with the patient's submitted details or
 * with a placeholder when nothing was entered. It follows the same rule as the status "0" branch
 * of PrescriptionClickListener.
 */
package app.consult;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

public final class ViewDetailsListener implements View.OnClickListener {
    public final ConsultRequestList owner;
    public final int index;
    public final TextView infoText;
    public final Dialog dialog;

    public ViewDetailsListener(ConsultRequestList owner, int index, TextView infoText, Dialog dialog) {
        this.owner = owner;
        this.index = index;
        this.infoText = infoText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ConsultRequestList ds = this.owner;
        // The seven fields are joined as strings, so a null field adds the text "null". Only empty
        // or whitespace values therefore count as nothing submitted.
        String content = ds.requests.get(index).getScrResponse() + ds.requests.get(index).getPatWeight() + ds.requests.get(index).getPatHeight() + ds.requests.get(index).getPatMedication() + ds.requests.get(index).getPatPastDiagnosis() + ds.requests.get(index).getPatAllergies() + ds.requests.get(index).getRmrks();
        if (content.trim().equalsIgnoreCase("")) {
            this.infoText.setText("No information submitted.");
        } else {
            ConsultRequestList.showSubmittedInfo(ds, this.dialog, ds.requests.get(index));
        }
        // The dialog is shown in both cases, with either the placeholder or the filled details.
        this.dialog.show();
    }
}
