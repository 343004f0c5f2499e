/*
 * Resets the entry form: selects option 1 in nameInput and option 0 in codeInput, empties
 * quantity, remarks and dosage, then has the draft rebuild its default visit plan.
 */
package app.prescription;

import android.view.View;

import app.data.PrescriptionDraft;

public final class ResetFormClickListener implements View.OnClickListener {
    public final EntryFormViewHolder form;
    public final PrescriptionDraft draft;

    public ResetFormClickListener(EntryFormViewHolder rxFormBinding, PrescriptionDraft draft) {
        this.form = rxFormBinding;
        this.draft = draft;
    }

    @Override
    public void onClick(View view) {
         form.nameInput.setSelection(1);
         form.codeInput.setSelection(0);
         form.quantityInput.setText("");
         form.remarksInput.setText("");
         form.dosageInput.setText("");
        draft.initDefaultVisitPlan();
    }
}
