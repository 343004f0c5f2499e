/*
 * Starts an OPD booking. The user picks one of the session's patients, and the departments open
 * for appointments are requested for that patient and a unit type, then shown in departmentList.
 * Patient changes reach SpinnerSelectionListener kind 8 and radio changes reach
 * RadioCheckedListener kind 1. loadAppointments needs a selected patient with a CR number;
 * otherwise onNoPatientSelected shows the empty state. Each answer is parsed by the data
 * ResponseHandler kind 11 into a new list, and errors go to OpdErrorResponseHandler kind 0.
 */
package com.lanrano.aiimsgeneric.appointment;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.Request;
import com.facebook.imageutils.c_2;
import com.lanrano.aiimsgeneric.App;
import com.lanrano.aiimsgorakhpur.R;

import java.util.ArrayList;

import app.appointment.callbacks.OpdErrorResponseHandler;
import app.handlers.SessionHandler;
import app.listeners.RadioCheckedListener;
import app.model.PatientDetails;
import app.network.RetryPolicy;
import app.network2.StringRequest;
import app.response.AppConstants;
import app.response2.ActivityHost;
import app.task.SpinnerSelectionListener;

/**
 * The OPD appointment start: the patient is picked, then the departments offering appointments are
 * listed (app.data.ResponseHandler kind 11 fills departmentList with RecordAdapter kind 0). The
 * radio group chooses all departments of the patient, general ("1") or special ("2") units;
 * tapping a department opens the slot screen (ActionClickListener).
 */
public class OPDAppointmentActivity extends ActivityHost {

    public SessionHandler session;
    public Spinner patientSpinner;
    public View progressBar, emptyView;
    public ListView departmentList;
    public RadioGroup radioGroup;
    public CheckBox generalCheckBox;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_opd_appointment);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        session = new SessionHandler(this);
        patientSpinner = findViewById(R.id.patient_spinner);
        progressBar = findViewById(R.id.progress_bar);
        emptyView = findViewById(R.id.no_data_view);
        departmentList = findViewById(R.id.lv);
        radioGroup = findViewById(R.id.radio_group);
        generalCheckBox = findViewById(R.id.cb_general);

        // A null parse result becomes an empty list, so the adapter always has a list and the
        // preselect loop runs zero times.
        ArrayList<PatientDetails> patients = App.parseArrayList(session.getCrList());
        if (patients == null) {
            patients = new ArrayList<>();
        }
        patientSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, patients));
        // The session's current patient is preselected when it is in the list.
        PatientDetails current = session.getPatientDetails();
        // Patients are matched by toString text, not identity; if several match, the last one
        // stays selected.
        for (int i = 0; current != null && i < patients.size(); i++) {
            if (current.toString().equals(patients.get(i).toString())) {
                patientSpinner.setSelection(i);
            }
        }
        // The radio listener is attached before the spinner listener, so it is already in place
        // when the spinner's first selection checks General.
        radioGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, 1));
        // Selecting a patient (also the first, automatic selection) checks "General" again, which
        // loads the departments through the radio listener.
        patientSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 8));
    }

    /**
     * Lists the departments of one unit type ("1" general, "2" special) for the selected patient;
     * the answer goes to the same department handler as the patient's full list.
     */
    public final void loadAppointments(String unitType) {
        PatientDetails patient = (PatientDetails) patientSpinner.getSelectedItem();
        // The progress bar is shown before the patient check, and onNoPatientSelected hides it
        // again, so both paths leave it in a matching state.
        progressBar.setVisibility(View.VISIBLE);
        // A patient without a CR number counts as no patient, because crNo goes straight into the
        // query string.
        if (patient == null || patient.crNo == null) {
            onNoPatientSelected();
            return;
        }
        // Clearing the adapter removes the rows of the previous patient or unit while the new
        // request runs.
        departmentList.setAdapter(null);
        ArrayList list = new ArrayList<>();
        app.data.ResponseHandler handler = new app.data.ResponseHandler(this, list, 11);
        // The parameters are joined with "&", so opdAppointmentUrl must already carry a query
        // string, e.g. ...&patCrNo=123&unitType=2.
        Request request = new StringRequest(0, AppConstants.opdAppointmentUrl + "&patCrNo=" + patient.crNo
                + "&unitType=" + unitType, handler, new OpdErrorResponseHandler(this, 0));
        request.setRetryPolicy(new RetryPolicy(50000));
        c_2.A(this).add(request);
    }

    /** No patient is chosen: nothing is asked for, and the list shows its empty state. */
    public final void onNoPatientSelected() {
        // The list is hidden and the empty view shown, so departments of an earlier patient do not
        // stay on screen.
        progressBar.setVisibility(View.GONE);
        departmentList.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        Toast.makeText(this, "Please select a patient.", Toast.LENGTH_SHORT).show();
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
