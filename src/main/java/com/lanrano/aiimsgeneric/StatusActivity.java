/*
 * Shows one chosen patient's eConsultation requests or OPD appointments and switches between five
 * view states. onCreate fills the spinner from the session's CR list and preselects the session's
 * patient. Spinner selections and tab changes both go to a single SpinnerSelectionListener kind 6,
 * which picks what to load. Loads start requests that end in one of the show methods. Each show
 * method sets screenState and leaves exactly one of these visible: the progress bar, the message,
 * the request list or the appointment list.
 */
package com.lanrano.aiimsgeneric;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.facebook.imageutils.c_2;
import com.google.android.material.tabs.TabLayout;
import com.lanrano.aiimsgorakhpur.R;

import java.util.ArrayList;

import app.handlers.SessionHandler;
import app.model.PatientDetails;
import app.network.RetryPolicy;
import app.network2.StringRequest;
import app.response.AppConstants;
import app.response2.ActivityHost;
import app.task.SpinnerSelectionListener;

/**
 * "Consultation & Status": for the patient picked in patientSpinner, the eConsultation requests
 * (tab 0, openRecord; app.response.ResponseHandler kind 10 fills listView) or the OPD
 * appointments (tab 1, openDetails; app.data.ResponseHandler kind 10 fills appointmentList). The
 * home menu passes the enabled services as "fetaureIdArrayList": "CS" shows only appointments,
 * "AS" only requests (SpinnerSelectionListener kind 6 decides).
 */
public class StatusActivity extends ActivityHost {

    /** The patient's eConsultation requests; + CR number, then "&sessionId=...". */
    public static final String STATUS_LIST_URL = "https://his.example/HISServices/service/eConsult/patientRequestList?crNo=";

    /**
     * The states are plain ints. screenState is static, so every instance shares it and it keeps
     * whichever state was set last after the activity is gone.
     */
    public static final int STATE_LOADING = 0, STATE_LIST = 1, STATE_ERROR = 2, STATE_APPOINTMENTS = 3, STATE_EMPTY = 4;
    /** What the screen shows now (one of the STATE_ values). */
    public static int screenState = STATE_LOADING;

    public SessionHandler session;
    public ArrayList<String> serviceTypes;
    public Spinner patientSpinner;
    public TabLayout tabLayout;
    public ListView listView, appointmentList;
    public View progressBar;
    public TextView messageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consult_status);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        session = new SessionHandler(this);
        // This is null when the caller passes no list, and then both tabs stay visible.
        serviceTypes = getIntent().getStringArrayListExtra("fetaureIdArrayList");
        patientSpinner = findViewById(R.id.patient_spinner);
        tabLayout = findViewById(R.id.tab_layout);
        listView = findViewById(R.id.lv);
        appointmentList = findViewById(R.id.lv_appointments);
        progressBar = findViewById(R.id.progress_bar);
        messageView = findViewById(R.id.no_data_view);

        tabLayout.addTab(tabLayout.newTab().setText("eConsultation"));
        tabLayout.addTab(tabLayout.newTab().setText("Appointments"));
        if (serviceTypes != null && serviceTypes.contains("CS")) {
            // With "CS", the tab strip is only hidden. Both tabs still exist, and the first added
            // tab remains selected.
            tabLayout.setVisibility(View.GONE);
        }

        // parseArrayList may return null. An empty list keeps the adapter valid; the spinner then
        // has no rows, so no selection event fires and nothing loads.
        ArrayList<PatientDetails> patients = App.parseArrayList(session.getCrList());
        if (patients == null) {
            patients = new ArrayList<>();
        }
        patientSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, patients));
        PatientDetails current = session.getPatientDetails();
        // Patients are matched by toString, the text the spinner shows. The loop does not stop at
        // a match, so with duplicate texts the last one is selected.
        for (int i = 0; current != null && i < patients.size(); i++) {
            if (current.toString().equals(patients.get(i).toString())) {
                patientSpinner.setSelection(i);
            }
        }
        SpinnerSelectionListener listener = new SpinnerSelectionListener(this, 6);
        // Selecting a patient (also the first, automatic selection) or a tab loads the list.
        patientSpinner.setOnItemSelectedListener(listener);
        // Tab changes reuse the spinner listener with the current row, so what is shown follows
        // both the patient and the tab. With no patient selected, a tab change does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (patientSpinner.getSelectedItem() != null) {
                    listener.onItemSelected(patientSpinner, patientSpinner.getSelectedView(),
                            patientSpinner.getSelectedItemPosition(), 0);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Every state method sets all four views, so two lists can never be visible together, whatever
     * order the methods run in.
     */
    private void showLoading() {
        screenState = STATE_LOADING;
        progressBar.setVisibility(View.VISIBLE);
        messageView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        appointmentList.setVisibility(View.GONE);
    }

    /** The eConsultation requests of the patient (CR number). */
    public static void openRecord(StatusActivity activity, String sessionId, String crNo) {
        // Each call gives the handler a new empty list, so results from different requests never
        // share a list.
        activity.showLoading();
        ArrayList list = new ArrayList();
        app.response.ResponseHandler handler = new app.response.ResponseHandler(activity, list, 10);
        // The CR number and session id go into the query unencoded. Any failure ends in showError.
        Request request = new StringRequest(0, STATUS_LIST_URL + crNo + "&sessionId=" + sessionId,
                handler, error -> activity.showError());
        request.setRetryPolicy(new RetryPolicy(50000));
        c_2.A(activity).add(request);
    }

    /** The "Others" entry stands for no registered patient: there is nothing to list. */
    public static void handleOthers(StatusActivity activity, String sessionId) {
        // This reuses the empty state, so the message reads "No appointments found." in either
        // tab.
        activity.showNoAppointments();
        Toast.makeText(activity, "Please select a registered patient.", Toast.LENGTH_SHORT).show();
    }

    /** The OPD appointments of the patient (CR number). */
    public final void openDetails(String crNo) {
        // A failed appointment request ends in showNoAppointments, not showError, so a network
        // failure looks the same as an empty list.
        showLoading();
        ArrayList list = new ArrayList();
        app.data.ResponseHandler handler = new app.data.ResponseHandler(this, list, 10);
        Request request = new StringRequest(0, AppConstants.APPOINTMENT_LIST_URL + crNo,
                handler, error -> showNoAppointments());
        request.setRetryPolicy(new RetryPolicy(50000));
        c_2.A(this).add(request);
    }

    /**
     * This only switches visibility. listView must already have its adapter from whoever calls it.
     */
    public final void showList() {
        screenState = STATE_LIST;
        progressBar.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
        appointmentList.setVisibility(View.GONE);
        listView.setVisibility(View.VISIBLE);
    }

    public final void showError() {
        screenState = STATE_ERROR;
        progressBar.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        appointmentList.setVisibility(View.GONE);
        messageView.setText("Unable to fetch the requests. Please try again later.");
        messageView.setVisibility(View.VISIBLE);
    }

    public final void showAppointments() {
        screenState = STATE_APPOINTMENTS;
        progressBar.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        appointmentList.setVisibility(View.VISIBLE);
    }

    /**
     * Both a failed appointment request and the Others entry end in this state.
     */
    public final void showNoAppointments() {
        screenState = STATE_EMPTY;
        progressBar.setVisibility(View.GONE);
        listView.setVisibility(View.GONE);
        appointmentList.setVisibility(View.GONE);
        messageView.setText("No appointments found.");
        messageView.setVisibility(View.VISIBLE);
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
