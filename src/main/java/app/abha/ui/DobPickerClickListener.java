/*
 * Builds a new DatePickerDialog on every click, stores it on the activity, caps it at the current
 * moment and shows it; the callback formats the chosen date.
 */
package app.abha.ui;

import android.app.DatePickerDialog;
import android.view.View;

import com.norrodor.sovary.qrscanner.registrationmobileno.CreateProfile;

import java.util.Calendar;
import java.util.Locale;

/**
 * Date-of-birth field of the profile form: opens a date picker (no future dates) and writes the
 * chosen date as dd-MM-yyyy into the field and into pendingDob.
 */
public final class DobPickerClickListener implements View.OnClickListener {
    public final CreateProfile activity;

    public DobPickerClickListener(CreateProfile activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Calendar now = Calendar.getInstance();
        activity.datePicker = new DatePickerDialog(activity, (picker, year, month, day) -> {
            // DatePicker months count from 0, hence month + 1. Picking 5 March 1990 gives day 5,
            // month 2 and year 1990, and the text "05-03-1990". Locale.ROOT keeps the digits in
            // ASCII.
            String dob = String.format(Locale.ROOT, "%02d-%02d-%04d", day, month + 1, year);
            activity.pendingDob = dob;
            activity.dobEdit.setText(dob);
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        activity.datePicker.getDatePicker().setMaxDate(now.getTimeInMillis());
        activity.datePicker.show();
    }
}
