package app.prescription;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final EditText dateField;
    public final View.OnClickListener listener;

    public DateSetListener(View.OnClickListener onClickListener, EditText editText, int callbackType) {
        this.kind = callbackType;
        this.listener = onClickListener;
        this.dateField = editText;
    }

    /**
     * Called when a date is selected in the DatePickerDialog.
     * Formats and shows the date; in the second mode it also stores it as
     * the remark and passes the current values on.
     */
    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        // DatePicker months are zero-based, hence month + 1. Kind 0 does not pad the day, so day 5
        // with month index 2 gives "5-03-" and then the year, while the other kind gives "05-03-".
        switch (this.kind) {
            case 0:
                this.dateField.setText(String.format("%d-%02d-%02d", day, month + 1, year));
                return;

            default:
                // Step 1: Format the selected date (dd-mm-yyyy)
                String formattedDate = String.format("%02d-%02d-%d", day, month + 1, year);

                // Step 2: Show the selected date on the UI
                dateField.setText(formattedDate);

                // Step 3: Cast the listener back to the RxDatePickerListener that opened the picker
                RxDatePickerListener validationCallback = (RxDatePickerListener) listener;
                // In this mode the listener must be a RxDatePickerListener, or the cast throws
                // ClassCastException.
                PrescriptionAdapter fragment = validationCallback.fragment;

                // Step 4: Set remark text to selected date
                String remarkText = formattedDate;
                // The date is stored as the remark before the other values are read, so the
                // remarks passed on always equal the chosen date.
                fragment.remarksText = remarkText;

                // Step 5: Read the other values from the fragment
                String sos = fragment.selectedSos;
                String remarks = remarkText;
                String schedule = fragment.scheduleText;
                String duration = fragment.selectedDuration;
                String drug = fragment.drugText;

                // Step 6: Pass all values on
                validationCallback.draft.buildVisitPlan(sos, remarks, schedule, duration, drug);
                return;
        }
    }
}
