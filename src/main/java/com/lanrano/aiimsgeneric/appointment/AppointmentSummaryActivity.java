/*
 * Shows a booked appointment's number, patient, department, date, time and payment, all read from
 * the launching intent's extras. Every missing extra is replaced by an empty value, so no field is
 * null when the text lines are built. The details button passes the appointment number to
 * AppointmentSubmitClickListener. Home, back and the up arrow all go through goHome, which returns
 * to the patient home screen instead of the booking screens beneath.
 */
package com.lanrano.aiimsgeneric.appointment;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.lanrano.aiimsgorakhpur.R;

import app.appointment.callbacks.AppointmentSubmitClickListener;
import app.booking.AppointmentDetails2;
import app.response2.ActivityHost;

/**
 * The summary of a booked OPD appointment, opened after a successful payment with the extras
 * "appointmentDetails", "apptno", "paymentType" and "transactionId". The details button asks the
 * server for the appointment's details (AppointmentSubmitClickListener with the appointment
 * number).
 */
public class AppointmentSummaryActivity extends ActivityHost {

    public AppointmentDetails2 appointmentDetails;
    public String apptNo = "", paymentType = "", transactionId = "";
    public View progressView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_summary);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Intent intent = getIntent();
        appointmentDetails = (AppointmentDetails2) intent.getSerializableExtra("appointmentDetails");
        // A missing details extra becomes an empty AppointmentDetails2, so the text lines below
        // never dereference null.
        if (appointmentDetails == null) {
            appointmentDetails = new AppointmentDetails2();
        }
        apptNo = valueOf(intent.getStringExtra("apptno"));
        paymentType = valueOf(intent.getStringExtra("paymentType"));
        transactionId = valueOf(intent.getStringExtra("transactionId"));

        // The text lines below read only the fields set above. The payment line adds the
        // transaction id in brackets only when it is non-empty, e.g. "Payment: 1 (T9)" versus
        // "Payment: 1".
        progressView = findViewById(R.id.progress_view);
        // The progress view starts hidden, and nothing in this class shows it again.
        progressView.setVisibility(View.GONE);
        ((TextView) findViewById(R.id.tv_appt_no)).setText("Appointment No: " + apptNo);
        ((TextView) findViewById(R.id.tv_patient)).setText(appointmentDetails.firstName + " " + appointmentDetails.lastName
                + " (" + appointmentDetails.crNo + ")");
        ((TextView) findViewById(R.id.tv_department)).setText(appointmentDetails.departmentLabel);
        ((TextView) findViewById(R.id.tv_date_time)).setText(appointmentDetails.appointmentDate + "  "
                + appointmentDetails.appointmentTime);
        ((TextView) findViewById(R.id.tv_payment)).setText("Payment: " + paymentType
                + (transactionId.isEmpty() ? "" : " (" + transactionId + ")"));

        Button details = findViewById(R.id.btn_details);
        details.setOnClickListener(new AppointmentSubmitClickListener(this, apptNo));
        findViewById(R.id.btn_home).setOnClickListener(v -> goHome());
    }

    /**
     * Turns a missing string extra into "", so the isEmpty check and the text joins never see null
     * and never print the word null.
     */
    private static String valueOf(String value) {
        return value == null ? "" : value;
    }

    /** Back to the patient's home screen, dropping the booking screens above it. */
    private void goHome() {
        Intent home = new Intent(this, PatientDrawerHomeActivity.class);
        // CLEAR_TOP reuses a home activity already in the task and finishes every activity above
        // it, which removes the booking screens; finish() also closes this screen in case home was
        // not on the stack.
        home.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(home);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back does the same as Home, so the user cannot step back into the booking screens.
        goHome();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            goHome();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
