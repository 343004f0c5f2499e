/*
 * Serves two screening spinners with one class. caseIndex 0 turns the chosen gender label into a
 * one-letter code stored in sgender. Any other index treats the spinner as a guardian relation and
 * sets the hint of the ername field. Text is taken from the options array by position, so the
 * array must list entries in the spinner's order.
 */
package app.soldafen.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;

public final class SexGuardianSpinnerListener implements AdapterView.OnItemSelectedListener {

    private final ScreeningActivity activity;
    private final String[] options;
    private final int caseIndex;

    public SexGuardianSpinnerListener(ScreeningActivity activity, String[] options, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
        this.options = options;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (caseIndex) {
            case 0:
                // The position must fall inside options, or the array lookup throws
                // ArrayIndexOutOfBoundsException.
                String gender = options[position];
                String gVal;
                // The match ignores case. Any other entry returns and leaves sgender as it
                // was.
                if (gender.equalsIgnoreCase("Male")) {
                    gVal = "M";
                } else if (gender.equalsIgnoreCase("Female")) {
                    gVal = "F";
                } else if (gender.equalsIgnoreCase("Transgender")) {
                    gVal = "T";
                } else {
                    return;
                }
                // From this listener, sgender only ever receives M, F or T.
                activity.sgender = gVal;
                break;
            default:
                String selected = options[position];
                // For a relation other than Father, Mother or Spouse, the method returns early, so
                // the hint keeps whatever it showed before.
                if (selected.equalsIgnoreCase("Father")) {
                    activity.ername.setHint("Father's Name*");
                } else if (selected.equalsIgnoreCase("Mother")) {
                    activity.ername.setHint("Mother's Name*");
                } else if (selected.equalsIgnoreCase("Spouse")) {
                    activity.ername.setHint("Spouse's Name*");
                } else {
                    return;
                }
                activity.ername.getText().toString();
                break;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
        // no-op
    }
}
