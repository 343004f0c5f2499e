/*
 * Opens a date picker that writes the chosen date into the entry form's quantityInput through
 * DateSetListener with mode 1. The picker starts on today and blocks earlier days.
 */
package app.prescription;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import app.data.PrescriptionDraft;

import java.util.Calendar;

public final class RxDatePickerListener implements View.OnClickListener {
    public final PrescriptionAdapter fragment;
    public final EntryFormViewHolder form;
    public final PrescriptionDraft draft;

    public RxDatePickerListener(PrescriptionAdapter createRxFragment, EntryFormViewHolder rxFormBinding, PrescriptionDraft draft) {
        this.fragment = createRxFragment;
        this.form = rxFormBinding;
        this.draft = draft;
    }

    @Override
    public void onClick(View view) {
        EditText editText = form.quantityInput;
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        // Unlike the investigation picker, the target field is quantityInput and the mode is 1.
        // The draft is kept on this listener, which is passed in as the owner.
        DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.context, new DateSetListener(this, editText, 1), year, month, dayOfMonth);
        // Past dates cannot be picked
        DatePicker datePicker = datePickerDialog.getDatePicker();
        // One second before now still falls on today, so today stays selectable.
        datePicker.setMinDate(System.currentTimeMillis() - 1000);
        datePickerDialog.show();
    }
}
