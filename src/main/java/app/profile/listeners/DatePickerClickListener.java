/*
 * Builds and shows the date-of-birth picker on each click. It seeds the picker from the screen's
 * stored day, month and year strings and caps it at the moment of the click. The chosen date is
 * written back into those same strings and into the date field, so the next click reopens on it.
 * The dialog is kept on the activity, where DismissDialogListener can close it.
 */
package app.profile.listeners;

import android.app.DatePickerDialog;
import android.view.View;

import com.norrodor.sovary.qrscanner.profile.EditAbhaProfileActivity;

import java.util.Calendar;

/**
 * Date of birth on the ABHA profile edit screen (only when the profile is not KYC-verified):
 * opens a date picker on the current date of birth (no future dates) and stores the chosen day,
 * month and year, shown as d/m/yyyy like the screen does.
 */
public final class DatePickerClickListener implements View.OnClickListener {
    public final EditAbhaProfileActivity activity;

    public DatePickerClickListener(EditAbhaProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Today's date is the fallback, and each part is replaced only as far as parsing gets: a
        // year that parses followed by a month that does not opens on that year with today's month
        // and day.
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR);
        int month = now.get(Calendar.MONTH);
        int day = now.get(Calendar.DAY_OF_MONTH);
        try {
            year = Integer.parseInt(activity.yearOfBirth);
            // Stored months count from 1 while Calendar and DatePickerDialog count from 0, so "3"
            // opens on index 2 (March); the callback adds the 1 back.
            month = Integer.parseInt(activity.monthOfBirth) - 1;
            day = Integer.parseInt(activity.dayOfBirth);
        } catch (RuntimeException notSet) {
            // No usable date yet: the picker opens on today.
        }
        activity.datePickerDialog = new DatePickerDialog(activity, (picker, y, m, d) -> {
            activity.dayOfBirth = String.valueOf(d);
            activity.monthOfBirth = String.valueOf(m + 1);
            activity.yearOfBirth = String.valueOf(y);
            activity.dateOfBirthEdit.setText(activity.dayOfBirth + "/" + activity.monthOfBirth + "/" + activity.yearOfBirth);
        }, year, month, day);
        activity.datePickerDialog.getDatePicker().setMaxDate(now.getTimeInMillis());
        activity.datePickerDialog.show();
    }
}
