/*
 * Shows a patient queue passed in through the intent, filtered by the FILTER_TYPE extra and sorted
 * with an InvertedFlagFunction key. Both adapter lists are seeded from the same patients, and a
 * SwitchTextWatcher on the search field drives the filtering after that. The button with id
 * backButton and the search field each get a PatientListClickListener, using modes NO_FILTER and
 * 1.
 */
package com.example.aiims_rx_creation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.PatientListClickListener;
import app.callbacks.ReportFlagPredicate;
import app.callbacks.InvertedFlagFunction;

import app.prescription.PatientQueueAdapter;

import com.lanrano.aiimsgorakhpur.R;

import app.response2.ActivityHost;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import app.task.SwitchTextWatcher;

public class PatientListActivity extends ActivityHost {

    public static final int NO_FILTER = 0;
    public RecyclerView patientRv;
    public PatientQueueAdapter patientAdapter;
    public List patients;
    public AppCompatEditText searchView;
    public TextView headerText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patientlist);

        // Initialize views
        headerText = findViewById(R.id.headerText);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ImageButton refreshButton = findViewById(R.id.backButton);
        refreshButton.setOnClickListener(new PatientListClickListener(this,NO_FILTER));
        patientRv = findViewById(R.id.PatientListRv);
        patientRv.setLayoutManager(new LinearLayoutManager(this));
        searchView = findViewById(R.id.searchView);
        searchView.setHint("Name/Cr Number");
        searchView.setOnClickListener(new PatientListClickListener(this,1));

        // Get data from intent
        Intent intent = getIntent();
        // Falls back to 0 when the caller omits the count; the header then reads "You have 0".
        int opdCount = intent.getIntExtra("today_opd_count", 0);
        String filterType = intent.getStringExtra("FILTER_TYPE");
        headerText.setText("You have " + opdCount);

        // Get patient list from intent
        patients = intent.getParcelableArrayListExtra("PATIENT_LIST");

        // A missing list is replaced by an empty one, so the adapter and search still work and
        // show nothing.
        if (patients == null) {
            patients = new ArrayList<>();
            Toast.makeText(this, "No patient data available", Toast.LENGTH_SHORT).show();
        } else {
            // Filter patients based on type
            switch (filterType) {
                // Callers that pass a list must also pass FILTER_TYPE, because a switch on a null
                // string throws. Values other than the three cases leave the list unfiltered, but
                // it is still sorted.
                case "REFERRAL":
                    // REFERRAL keeps the patients accepted by ReportFlagPredicate mode 0, and
                    // APPOINTMENT uses mode 1. Collecting into a new list gives the later sort a
                    // list it can reorder.
                    patients = (List) patients.stream()
                            .filter(new ReportFlagPredicate(0))
                            .collect(Collectors.toList());
                    break;
                case "APPOINTMENT":
                    patients = (List) patients.stream()
                            .filter(new ReportFlagPredicate(1))
                            .collect(Collectors.toList());
                    break;
                case "ALL":
                    // Use the list as is
                    break;
            }
            // Sort patients
            patients.sort(Comparator.comparing(new InvertedFlagFunction()));
        }

        // Setup adapter
        List currentPatients = patients;
        // The adapter gets two separate copies, so narrowing filteredPatients during a search
        // never loses entries from patients.
        PatientQueueAdapter adapter = new PatientQueueAdapter();
        adapter.context = this;
        adapter.patients = new ArrayList<>(currentPatients);
        adapter.filteredPatients = new ArrayList<>(currentPatients);
        patientAdapter = adapter;
        patientRv.setAdapter(adapter);

        // Setup search functionality
        searchView.addTextChangedListener(new SwitchTextWatcher(this,10));
    }

}
