/*
 * Empties the drug, dose, frequency, date, remarks, quantity and days inputs and hides the SOS
 * layout, the same reset the add-drug listener does; schedule inputs keep their values.
 */
package app.prescription;

import android.view.View;

public final class ClearFormClickListener implements View.OnClickListener {
    public final DrugAdviceHolder form;

    public ClearFormClickListener(DrugAdviceHolder drugEntryForm) {
        this.form = drugEntryForm;
    }

    @Override
    public void onClick(View view) {
         form.drugInput.setText("");
         form.doseInput.setText("");
         form.frequencyInput.setText("");
        form.sosLayout.setVisibility(View.GONE);
         form.dateInput.setText("");
         form.remarksInput.setText("");
         form.quantityInput.setText("");
         form.daysInput.setText("");
    }
}
