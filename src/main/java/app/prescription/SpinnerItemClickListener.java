/*
 * Records a dropdown choice on the PrescriptionAdapter and rebuilds the draft's visit plan from
 * the adapter's current values.
 */
package app.prescription;

import android.view.View;
import android.widget.AdapterView;

import app.data.PrescriptionDraft;

public final class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
    public final int mode;

    public final PrescriptionAdapter fragment;

    public final PrescriptionDraft draft;

    public SpinnerItemClickListener(PrescriptionAdapter createRxFragment, PrescriptionDraft draft, int mode) {

        this.mode = mode;
        this.fragment = createRxFragment;
        this.draft = draft;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {

        switch (mode) {
            case 0:
                // Mode 0: the first entry sets duration "1" and any other entry sets "0"; for
                // example, position 2 gives "0".
                fragment.selectedDuration = position == 0 ? "1" : "0";

                draft.buildVisitPlan(fragment.selectedSos, fragment.remarksText, fragment.scheduleText, fragment.selectedDuration, fragment.drugText);
                return;
            default:
                // Other modes: the first entry sets SOS and any other entry clears it to an empty
                // string before the plan is rebuilt.
                fragment.selectedSos = position == 0 ? "SOS" : "";
                draft.buildVisitPlan(fragment.selectedSos, fragment.remarksText, fragment.scheduleText, fragment.selectedDuration, fragment.drugText);
                return;

        }

    }
}
