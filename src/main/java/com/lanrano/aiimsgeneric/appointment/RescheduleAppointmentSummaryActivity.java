/*
 * Shows a rescheduled appointment's new number, patient, department, date and time, plus the
 * earlier date and time. It builds a column of text lines in code instead of using a layout file.
 * Either details extra may be missing, and its lines are then left out; only the appointment
 * number line always appears.
 */
package com.lanrano.aiimsgeneric.appointment;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.booking.AppointmentDetails2;
import app.response2.ActivityHost;

/**
 * The summary shown after a reschedule (app.handler.ResponseHandler kind 11): the new appointment
 * number ("apptno"), the patient, the department and the new date and time from
 * "appointmentDetails", and the slot it replaced from "myAppointmentDetails".
 */
public class RescheduleAppointmentSummaryActivity extends ActivityHost {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Appointment Rescheduled");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        AppointmentDetails2 details = (AppointmentDetails2) getIntent().getSerializableExtra("appointmentDetails");
        AppointmentDetails2 previous = (AppointmentDetails2) getIntent().getSerializableExtra("myAppointmentDetails");
        // A missing number extra prints as "Appointment No: null", since it is joined without a
        // check.
        String appointmentNo = getIntent().getStringExtra("apptno");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);
        addLine(root, "Appointment No: " + appointmentNo);
        if (details != null) {
            addLine(root, "CR No: " + details.crNo);
            // The name parts are joined with spaces, runs of whitespace collapse to one, and the
            // ends are trimmed, so an empty middle name gives "First Last" rather than a double
            // space.
            addLine(root, "Name: " + (details.firstName + " " + details.middleName + " " + details.lastName).replaceAll("\\s+", " ").trim());
            addLine(root, "Department: " + details.deptUnitName);
            addLine(root, "New Date: " + details.appointmentDate);
            // The end time follows a dash only when non-empty, e.g. "10:00 - 10:15", otherwise
            // just "10:00".
            addLine(root, "New Time: " + details.appointmentTime
                    + (details.slotEndTime.isEmpty() ? "" : " - " + details.slotEndTime));
        }
        if (previous != null) {
            addLine(root, "Earlier: " + previous.appointmentDate + " " + previous.appointmentTime);
        }
        // The view tree built above is installed in one step.
        setContentView(root);
    }

    private void addLine(LinearLayout root, String text) {
        TextView line = new TextView(this);
        line.setText(text);
        // This overload of setTextSize takes scaled pixels, so the text follows the user's font
        // size.
        line.setTextSize(16);
        root.addView(line);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
