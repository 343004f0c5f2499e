/*
 * Shows the appointments of one of the session's registered patients. onCreate fills a spinner
 * from the session's CR list and preselects the session's current patient.
 * SpinnerSelectionListener kind 7 then loads the appointments of whichever patient is selected.
 * The up arrow closes the screen.
 */
package com.lanrano.aiimsgeneric.appointment;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.view.View;

import com.lanrano.aiimsgeneric.App;
import com.lanrano.aiimsgorakhpur.R;

import java.util.ArrayList;

import app.handlers.SessionHandler;
import app.model.PatientDetails;
import app.response2.ActivityHost;
import app.task.SpinnerSelectionListener;

/**
 * "My appointments": the appointments of the patient picked in dateSpinner. Each selection asks
 * for APPOINTMENT_LIST_URL (SpinnerSelectionListener kind 7); app.response.ResponseHandler lists
 * them with RecordListAdapter, whose rows offer the reschedule.
 */
public class AppointmentStatusActivity extends ActivityHost {

    /**
     * The views are public fields, all set in onCreate before the spinner listener is attached.
     */
    public SessionHandler session;
    public Spinner dateSpinner;
    public View progressBar, noDataView;
    public ListView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_appointment_status);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        session = new SessionHandler(this);
        dateSpinner = findViewById(R.id.patient_spinner);
        progressBar = findViewById(R.id.progress_bar);
        noDataView = findViewById(R.id.no_data_view);
        recyclerView = findViewById(R.id.lv);

        // A null parse result becomes an empty list, so the spinner still gets an adapter (with no
        // rows) and the loop below runs zero times.
        ArrayList<PatientDetails> patients = App.parseArrayList(session.getCrList());
        if (patients == null) {
            patients = new ArrayList<>();
        }
        dateSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, patients));
        // The session's current patient is preselected when it is in the list.
        PatientDetails current = session.getPatientDetails();
        // Patients are matched by their toString text, not by identity, because the session's
        // patient is a separate object. With several matches the last one stays selected; with a
        // null current patient the spinner keeps position 0.
        for (int i = 0; current != null && i < patients.size(); i++) {
            if (current.toString().equals(patients.get(i).toString())) {
                dateSpinner.setSelection(i);
            }
        }
        // Selecting (also the first, automatic selection) loads the appointments.
        dateSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 7));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow only finishes this screen, so the user returns to whatever screen launched
        // it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
