/*
 * Shows the patient handed over in the "patientDetails" extra and lists that patient's earlier
 * visits. onCreate fills the header and wires the CR number, back and New Visit clicks to
 * DemographicClickListener kinds 2, 0 and 1. It then sets up a VisitAdapter over the visits list
 * before calling loadOldVisits. One OldVisitsListener takes both the reply and the error. The
 * visits list is the same object the adapter holds, so whatever fills it also has to notify the
 * adapter before rows appear.
 */
package com.example.aiims_rx_creation.Nurse;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.lanrano.aiimsgorakhpur.R;

import java.util.ArrayList;

import app.data.ApiUrls;
import app.data.PrefsStore;
import app.dialog.ApiRequest;
import app.model.PatientDetails;
import app.model.VisitRecord;
import app.network.RetryPolicy;
import app.response2.ActivityHost;
import app.ui.sheet.DemographicClickListener;
import app.ui.sheet.OldVisitsListener;
import app.visits.VisitAdapter;

/**
 * The patient the nurse found (by typed or scanned CR number): name, CR number (tap to copy), age,
 * gender and mobile number, and the earlier visits (OldVisitsListener into VisitAdapter mode 0).
 * "New Visit" opens newDepartmentVisit for the same patient.
 */
public class patientDemographic extends ActivityHost {

    public static final int NO_FLAGS = 0;

    /** The views the listeners read. */
    public static final class Binding {
        public TextView crNoText;
    }

    public Binding binding;
    public PatientDetails patientDetails;
    public PrefsStore session;
    public View progressView;
    public RecyclerView visitList;
    public VisitAdapter adapter;
    /**
     * Handed to the adapter by reference in onCreate; being final, the field cannot be swapped for
     * a list the adapter never sees.
     */
    public final ArrayList<VisitRecord> visits = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_demographic);
        session = new PrefsStore(this, 0);
        patientDetails = (PatientDetails) getIntent().getSerializableExtra("patientDetails");
        binding = new Binding();
        binding.crNoText = findViewById(R.id.crNoText);
        progressView = findViewById(R.id.progressView);
        TextView nameText = findViewById(R.id.patientName);
        TextView detailsText = findViewById(R.id.patientInfoText);
        // With no extra, the header keeps its layout text and loadOldVisits returns at once, so
        // the list stays empty.
        if (patientDetails != null) {
            nameText.setText(patientDetails.getName());
            binding.crNoText.setText(patientDetails.getCrNo());
            // Age, gender and mobile number are read as fields, and a null one prints as "null".
            // Example: age 34 and gender M give "34 / M", with the mobile number on the next line.
            detailsText.setText(patientDetails.age + " / " + patientDetails.gender + "\n" + patientDetails.mobileNo);
        }
        binding.crNoText.setOnClickListener(new DemographicClickListener(this, 2));
        ImageButton backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(new DemographicClickListener(this, 0));
        Button newVisitButton = findViewById(R.id.newVisitButton);
        newVisitButton.setOnClickListener(new DemographicClickListener(this, 1));

        visitList = findViewById(R.id.visitList);
        visitList.setLayoutManager(new LinearLayoutManager(this));
        // patientDetails may be null here and is passed on as it is.
        adapter = new VisitAdapter(this, visits, patientDetails);
        visitList.setAdapter(adapter);
        // Called after the adapter is attached, so the list is in place when the reply arrives.
        loadOldVisits();
    }

    /** Asks for the patient's earlier visits (form fields: user id and hospital code). */
    public final void loadOldVisits() {
        // Without a patient there is no CR number to send, so no request goes out, no progress
        // shows and touches stay open.
        if (patientDetails == null) {
            return;
        }
        progressView.setVisibility(View.VISIBLE);
        // Nothing in this class clears flag 16 again, so the listener side has to, or the screen
        // keeps ignoring touches.
        getWindow().setFlags(16, 16);
        // Uri.Builder encodes the value and adds "?" or "&" as needed. Example: base u with CR
        // number 12/3 gives u?crNo=12%2F3.
        String url = Uri.parse(ApiUrls.OLD_VISIT_URL).buildUpon()
                .appendQueryParameter("crNo", patientDetails.getCrNo()).build().toString();
        // The same listener object is passed as both the reply handler and the error handler.
        OldVisitsListener listener = new OldVisitsListener(this);
        Request request = new ApiRequest(this, 1, url, listener, listener, 22);
        request.setRetryPolicy(new RetryPolicy(50000));
        com.facebook.imageutils.c_2.A(this).add(request);
    }
}
