/*
 * Runs the actions of several buttons on the patient demographic screen, choosing one by the int
 * given when the listener is built. Value 0 closes the screen, 1 opens the new department visit
 * screen with the same patient details, and any other value copies the CR number shown on screen
 * to the clipboard.
 */
package app.ui.sheet;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.aiims_rx_creation.Nurse.newDepartmentVisit;
import com.example.aiims_rx_creation.Nurse.patientDemographic;

public final class DemographicClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, so one instance always performs the same action; each button gets the
     * action its own instance was built with.
     */
    public final int switching_field;
    public final patientDemographic activity;

    public DemographicClickListener(patientDemographic activity, int i) {
        this.switching_field = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            case 0:
                int flags = patientDemographic.NO_FLAGS;
                this.activity.finish();
                return;
            case 1:
                int openFlags = patientDemographic.NO_FLAGS;
                patientDemographic demographic = this.activity;
                demographic.getClass();
                Intent intent = new Intent(demographic, newDepartmentVisit.class);
                intent.putExtra("patientDetails", demographic.patientDetails);
                demographic.startActivity(intent);
                // Finishing after startActivity takes this screen off the back stack, so Back from
                // the department visit screen does not return here.
                demographic.finish();
                return;
            default:
                patientDemographic current = this.activity;
                TextView crNoView = (TextView) current.binding.crNoText;
                // The copied text is whatever the TextView shows at click time, not a field of
                // patientDetails; a view showing 12345 puts 12345 on the clipboard under the label
                // CR_No.
                String textToCopy = crNoView.getText().toString();
                ((ClipboardManager) current.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("CR_No", textToCopy));
                Toast.makeText(current, "CR_No copied", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
