/*
 * One click handler shared by two PatientDetailsActivity buttons, chosen by the action code given
 * at construction: 0 closes the screen and any other value copies the CR number.
 */
package app.callbacks;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import com.example.aiims_rx_creation.activity.PatientDetailsActivity;

public final class PatientDetailsActionListener implements View.OnClickListener {
    public final int action;
    public final PatientDetailsActivity activity;

    public PatientDetailsActionListener(PatientDetailsActivity patientDetailsActivity, int action) {
        this.action = action;
        this.activity = patientDetailsActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        PatientDetailsActivity patientDetailsActivity = this.activity;
        switch (action) {
            case 0:
                patientDetailsActivity.finish();
                return;
            default: {
                // The CR number is read from the bound view at click time, so the copy holds
                // whatever that view shows then, even if it is empty.
                String crNo = patientDetailsActivity.binding.crNoText.getText().toString();
                ((ClipboardManager) patientDetailsActivity.getSystemService("clipboard"))
                        .setPrimaryClip(ClipData.newPlainText("CR_No", crNo));
                Toast.makeText(patientDetailsActivity, "CR_No copied", 0).show();
                return;
            }
        }
    }
}
