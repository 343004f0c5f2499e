/*
 * Copies an edit field's text into the PrescriptionAdapter as the user types and then rebuilds the
 * draft's visit plan from the adapter's five current values.
 */
package app.prescription;

import android.text.Editable;
import android.text.TextWatcher;

import app.data.PrescriptionDraft;

public final class FieldTextWatcher implements TextWatcher {
    public final int mode;

    public final PrescriptionAdapter fragment;

    public final PrescriptionDraft draft;

    public FieldTextWatcher(PrescriptionAdapter createRxFragment, PrescriptionDraft draft, int mode) {

        this.mode = mode;
        this.fragment = createRxFragment;
        this.draft = draft;
    }

    /**
     * Only onTextChanged does any work; this callback and beforeTextChanged are empty.
     */
    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Mode 0 writes drugText and any other mode writes scheduleText. Both branches pass the
        // same arguments in the order SOS, remarks, schedule, duration, drug.
        switch (mode) {
            case 0:
                fragment.drugText = charSequence.toString();

                draft.buildVisitPlan(fragment.selectedSos, fragment.remarksText, fragment.scheduleText, fragment.selectedDuration, fragment.drugText);
                return;
            default:
                fragment.scheduleText = charSequence.toString();

                draft.buildVisitPlan(fragment.selectedSos, fragment.remarksText, fragment.scheduleText, fragment.selectedDuration, fragment.drugText);
                return;
        }

    }
}
