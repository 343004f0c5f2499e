/*
 * Lists the teleconsultation appointments of a patient chosen from the CR list stored in the
 * session. onCreate fills the spinner from session.getCrList(), preselects the session's current
 * patient and only then attaches SpinnerSelectionListener kind 17. refreshAppointments sends the
 * selected patient's CR number to the appointment list URL. showAppointments turns the reply into
 * one multi-line text row per appointment, or shows the no-data view when there are none.
 */
package com.lanrano.aiimsgeneric.teleconsultency;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgeneric.App;
import com.lanrano.aiimsgorakhpur.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.handlers.MultiTypeHandler;
import app.handlers.SessionHandler;
import app.model.PatientDetails;
import app.network.RetryPolicy;
import app.response.AppConstants;
import app.response2.ActivityHost;
import app.task.SpinnerSelectionListener;

/**
 * The teleconsultation appointments of one of the session's patients: the patient is picked in
 * the spinner (SpinnerSelectionListener kind 17 reloads on each change) and the appointments of
 * that CR are listed with their date, time, department and status.
 */
public class TeleAppointmentActivity extends ActivityHost {
    /**
     * Supplies the stored CR list and the current patient.
     */
    public SessionHandler session;
    /**
     * Holds PatientDetails items; the selected one supplies the CR number for the query.
     */
    public Spinner dateSpinner;
    public ProgressBar progressBar;
    public ListView appointmentList;
    public TextView noDataView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tele_appointment);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        session = new SessionHandler(this);
        dateSpinner = findViewById(R.id.patient_spinner);
        progressBar = findViewById(R.id.progress_bar);
        appointmentList = findViewById(R.id.lv);
        noDataView = findViewById(R.id.no_data_view);

        // A null parse result becomes an empty list, leaving the spinner empty so
        // refreshAppointments finds no selection and sends nothing.
        ArrayList<PatientDetails> patients = App.parseArrayList(session.getCrList());
        if (patients == null) {
            patients = new ArrayList<>();
        }
        dateSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, patients));
        // The session's current patient is preselected when it is in the list.
        PatientDetails current = session.getPatientDetails();
        // Patients are matched by their toString() text, not by identity; when several match, the
        // last one stays selected.
        for (int i = 0; current != null && i < patients.size(); i++) {
            if (current.toString().equals(patients.get(i).toString())) {
                dateSpinner.setSelection(i);
            }
        }
        // Selecting (also the first, automatic selection) loads the appointments.
        dateSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 17));
    }

    /** Loads the appointments of the patient selected in the spinner. */
    public void refreshAppointments() {
        PatientDetails patient = (PatientDetails) dateSpinner.getSelectedItem();
        // An empty spinner returns null here, and then no request is made.
        if (patient == null) {
            return;
        }
        progressBar.setVisibility(View.VISIBLE);
        noDataView.setVisibility(View.GONE);
        // Removing the old adapter keeps the previous patient's rows from showing while the new
        // request runs.
        appointmentList.setAdapter(null);
        // The CR number is appended to the URL as it is; MultiTypeHandler kind 12 handles a failed
        // request.
        StringRequest request = new StringRequest(Request.Method.GET, AppConstants.APPOINTMENT_LIST_URL + patient.crNo,
                this::showAppointments, new MultiTypeHandler(this, 12));
        request.setRetryPolicy(new RetryPolicy(50000));
        com.facebook.imageutils.c_2.A(this).add(request);
    }

    /** Lists the entries of "appointments_list"; an empty list shows the no-data view. */
    private void showAppointments(String response) {
        progressBar.setVisibility(View.GONE);
        ArrayList<String> rows = new ArrayList<>();
        // Rows parsed before a JSON error are kept; a missing "appointments_list" key or an
        // unreadable reply leaves rows empty, which shows the no-data view.
        try {
            JSONArray appointments = new JSONObject(response).getJSONArray("appointments_list");
            for (int i = 0; i < appointments.length(); i++) {
                JSONObject appointment = appointments.getJSONObject(i);
                // optString gives an empty string for a missing field, so a row still forms: date,
                // two spaces and time, then name, appointment number and status on separate lines.
                rows.add(appointment.optString("APPOINTMENTDATE") + "  " + appointment.optString("APPOINTMENTTIME")
                        + "\n" + appointment.optString("APPOINTMENTFORNAME")
                        + "\nAppointment No: " + appointment.optString("APPOINTMENTNO")
                        + "\n" + appointment.optString("STATUSREMARKS"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On empty the adapter stays null from refreshAppointments, so only the no-data view is
        // visible.
        if (rows.isEmpty()) {
            noDataView.setVisibility(View.VISIBLE);
            return;
        }
        appointmentList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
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
