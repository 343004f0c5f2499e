/*
 * Runs when the health ID form's picker reports a date. The picker's 0-based month is stored as it
 * comes, while the shown text uses month + 1, so 5 March 2001 arrives as (2001, 2, 5) and shows
 * "05-03-2001".
 */
package app.profile.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.lanrano.aiimsgeneric.ABDMHealthId.CreateHealthID;

import java.util.Locale;

/**
 * Date picked on the health ID form (kind 2): kept as the form's selected day, month and year and
 * written into the date-of-birth field as dd-MM-yyyy (the month shown from 1).
 */
public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int kind;
    public final CreateHealthID activity;

    public DateSetListener(int kind, CreateHealthID activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        activity.selectedYear = year;
        activity.selectedMonth = month;
        activity.selectedDay = dayOfMonth;
        activity.dobField.setText(String.format(Locale.ROOT, "%02d-%02d-%04d", dayOfMonth, month + 1, year));
        // Clears an error left on the field, now that it holds a date.
        activity.dobField.setError(null);
    }
}
