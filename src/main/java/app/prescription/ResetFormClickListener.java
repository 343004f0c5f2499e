package app.prescription;

import android.view.View;

import app.data.VisitAnimation;

/**
 * Returns the Rx form to defaults: the visit spinner goes to position 1, the SOS spinner to 0, and
 * the text fields are emptied.
 */
public final class ResetFormClickListener implements View.OnClickListener {
    public final RxFormBinding form;
    public final VisitAnimation sessionStore;

    public ResetFormClickListener(RxFormBinding rxFormBinding, VisitAnimation visitAnimation) {
        this.form = rxFormBinding;
        this.sessionStore = visitAnimation;
    }

    @Override
    public void onClick(View view) {
         form.visitSpinner.setSelection(1);
         form.sosSpinner.setSelection(0);
         form.dateInput.setText("");
         form.drugInput.setText("");
         form.dosageInput.setText("");
        // Called after the fields are reset, so any plan rebuilt while clearing them is replaced
        // by the default plan.
        sessionStore.initDefaultVisitPlan();
    }
}
