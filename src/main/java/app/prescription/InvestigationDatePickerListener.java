/*
 * Opens a date picker for the drug form's dateInput, starting on today's date and blocking earlier
 * days. The chosen date is written back through DateSetListener with mode 0.
 */
package app.prescription;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;

public final class InvestigationDatePickerListener implements View.OnClickListener {
    public final PrescriptionAdapter fragment;
    public final DrugAdviceHolder form;

    public InvestigationDatePickerListener(PrescriptionAdapter createRxFragment, DrugAdviceHolder drugEntryForm) {
        this.fragment = createRxFragment;
        this.form = drugEntryForm;
    }

    @Override
    public void onClick(View view) {
        EditText editText = form.dateInput;
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        // Calendar gives a zero-based month, which is the form DatePickerDialog takes, so the
        // picker opens exactly on today.
        DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.context, new DateSetListener(this, editText, 0), year, month, dayOfMonth);

        // Past dates cannot be picked
        DatePicker datePicker = datePickerDialog.getDatePicker();
        // One second before now still falls on today, so today stays selectable while earlier days
        // do not.
        datePicker.setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }
}
