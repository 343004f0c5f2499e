/*
 * Handles the row's main action button by branching on the request's status string. Status "1"
 * opens the doctor desk screen with the request; "2" starts a prescription download whose method
 * depends on the completion mode; "0" fills the info dialog from the submitted patient fields and
 * shows it. Any exception, including a null status, is caught and only printed.
 */
package app.consult;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lanrano.aiimsgeneric.DoctorDesk.DeskActivity;

import java.io.Serializable;

public final class PrescriptionClickListener implements View.OnClickListener {
    public final ConsultRequestList owner;
    public final int index;
    /**
     * Supplies the row's progress bar that the download shows and PrescriptionCallback later
     * hides.
     */
    public final ConsultRowViews rowViews;
    public final TextView statusText;
    public final Dialog dialog;

    public PrescriptionClickListener(ConsultRequestList adapter, int index, ConsultRowViews rowViews, TextView statusText, Dialog dialog) {
        this.owner = adapter;
        this.index = index;
        this.rowViews = rowViews;
        this.statusText = statusText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        try {
            // The three status checks are independent ifs, compared case-insensitively; a status
            // outside "0", "1" and "2" does nothing.
            if (this.owner.requests.get(this.index).getRequestStatus().equalsIgnoreCase("1")) {
                Intent intent = new Intent(this.owner.context, DeskActivity.class);
                intent.putExtra("patientdetails", (Serializable) this.owner.requests.get(this.index));
                intent.putExtras(new Bundle());
                this.owner.context.startActivity(intent);
            }

            if (this.owner.requests.get(this.index).getRequestStatus().equalsIgnoreCase("2")) {
                Toast.makeText(this.owner.context, "Please wait while downloading prescription.", Toast.LENGTH_SHORT).show();
                // The tapped view is disabled so a second tap cannot start another download;
                // PrescriptionCallback re-enables it when the request ends.
                view.setEnabled(false);

                // Completion mode "1" fetches by CR number and request id; any other mode goes
                // through downloadPrescription with the whole request.
                if (this.owner.requests.get(this.index).getRequestStatusCompleteMode().equalsIgnoreCase("1")) {
                    this.owner.fetchPrescription(this.owner.requests.get(this.index).getCrNo(), this.owner.requests.get(this.index).getRequestId(), this.rowViews.progressBar, view);
                } else {
                    ConsultRequestList.downloadPrescription(this.owner, this.owner.requests.get(this.index), this.rowViews.progressBar, view);
                }
            }

            if (this.owner.requests.get(this.index).getRequestStatus().equalsIgnoreCase("0")) {
                // The seven fields are joined as strings, and a null field contributes the text
                // "null". So only empty or whitespace values count as nothing submitted; if all
                // seven are null, the joined text is "null" repeated and the details are shown.
                String infoText = this.owner.requests.get(this.index).getScrResponse() + this.owner.requests.get(this.index).getPatWeight() + this.owner.requests.get(this.index).getPatHeight() + this.owner.requests.get(this.index).getPatMedication() + this.owner.requests.get(this.index).getPatPastDiagnosis() + this.owner.requests.get(this.index).getPatAllergies() + this.owner.requests.get(this.index).getRmrks();

                if (infoText.trim().equalsIgnoreCase("")) {
                    this.statusText.setText("No information submitted.");
                } else {
                    ConsultRequestList.showSubmittedInfo(this.owner, this.dialog, this.owner.requests.get(this.index));
                }
                // The dialog is shown in both cases, with either the placeholder text or the
                // filled details.
                this.dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
