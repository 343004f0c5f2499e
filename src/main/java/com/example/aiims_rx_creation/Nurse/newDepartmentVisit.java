/*
 * Screen on which a nurse opens a new department visit for the patient passed in the
 * "patientDetails" extra. onCreate binds the dropdown and reason input, shows the patient line,
 * and wires back and save to DepartmentClickListener kinds 0 and 1. It then calls loadDepartments,
 * whose reply and error go to DepartmentResponseListener kinds 0 and 1. The department lists and
 * selectedDepartment are public and nothing in this class writes them, so the listeners, which get
 * this activity, are the ones that can fill and read them. hideProgress and showAlert are likewise
 * left for those listeners to call.
 */
package com.example.aiims_rx_creation.Nurse;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.Request;
import com.lanrano.aiimsgorakhpur.R;

import java.util.ArrayList;

import app.data.ApiUrls;
import app.data.PrefsStore;
import app.dialog.ApiRequest;
import app.model.DepartmentInfo;
import app.model.PatientDetails;
import app.network.RetryPolicy;
import app.response2.ActivityHost;
import app.ui.sheet.DepartmentClickListener;
import app.ui.sheet.DepartmentResponseListener;

/**
 * The nurse opens a new visit for the patient from patientDemographic: the departments open to
 * the nurse's hospital are loaded (ApiRequest 21, DepartmentResponseListener), one is picked and
 * the visit is saved with a reason (DepartmentClickListener 1); back returns to the demographics.
 */
public class newDepartmentVisit extends ActivityHost {

    public static final int NO_FLAGS = 0;
    public static final int requestCode = 0;

    /** The inputs of the screen. */
    public static final class Binding {
        public AutoCompleteTextView departmentDropdown;
        public EditText visitReasonInput;
    }

    public Binding binding;
    public PatientDetails patientDetails;
    public PrefsStore session;
    public View progressView;
    /**
     * Starts empty; with departmentLabels it is only ever added to from outside this class.
     */
    public final ArrayList<DepartmentInfo> departments = new ArrayList<>();
    public final ArrayList<String> departmentLabels = new ArrayList<>();
    /**
     * Null until something outside this class sets it; this class never assigns it.
     */
    public DepartmentInfo selectedDepartment;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_department_visit);
        session = new PrefsStore(this, 0);
        // Null when the extra is missing; the patient line then keeps its layout text, but
        // departments still load.
        patientDetails = (PatientDetails) getIntent().getSerializableExtra("patientDetails");
        binding = new Binding();
        binding.departmentDropdown = findViewById(R.id.departmentDropdown);
        binding.visitReasonInput = findViewById(R.id.visitReasonInput);
        progressView = findViewById(R.id.progressView);
        TextView patientText = findViewById(R.id.patientName);
        if (patientDetails != null) {
            // For a name N and CR number C the line reads "N (C)".
            patientText.setText(patientDetails.getName() + " (" + patientDetails.getCrNo() + ")");
        }
        ImageButton backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(new DepartmentClickListener(this, 0));
        Button saveButton = findViewById(R.id.saveButton);
        saveButton.setOnClickListener(new DepartmentClickListener(this, 1));
        // Called after progressView is found, because loadDepartments shows it straight away.
        loadDepartments();
    }

    /** Asks for the departments (form fields: user id and hospital code). */
    public final void loadDepartments() {
        progressView.setVisibility(View.VISIBLE);
        // Window flag 16 makes the window ignore touches. Only hideProgress clears it, so any
        // reply path that skips hideProgress leaves the screen frozen.
        getWindow().setFlags(16, 16);
        // One listener class serves both callbacks, told apart by kind 0 for the reply and 1 for
        // the error; 21 is passed to ApiRequest as given.
        Request request = new ApiRequest(this, 1, ApiUrls.NEW_DEPT_VISIT_URL,
                new DepartmentResponseListener(this, 0), new DepartmentResponseListener(this, 1), 21);
        request.setRetryPolicy(new RetryPolicy(50000));
        com.facebook.imageutils.c_2.A(this).add(request);
    }

    /** Hides the progress view and lets touches through again. */
    public final void hideProgress() {
        // Undoes both steps of loadDepartments; a call with nothing loading only hides an already
        // hidden view.
        progressView.setVisibility(View.GONE);
        getWindow().clearFlags(16);
    }

    /** Shows a message with a title; OK only closes it. */
    public final void showAlert(String message, String title) {
        // Each call builds and shows a new dialog, so two calls stack two dialogs.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton("OK", (dialog, which) -> dialog.dismiss())
                .show();
    }
}
