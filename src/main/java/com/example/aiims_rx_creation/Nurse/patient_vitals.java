/*
 * Form on which a nurse enters one visit's vitals for the patient in the "patientDetails" extra.
 * onCreate reads the patient, the episode code from key "epicodeCode" and the visit number, binds
 * the nine inputs, and shows the department and unit line. The height and weight inputs each feed
 * a SwitchTextWatcher of kind 9, and back and save go to VitalsClickListener kinds 0 and 1. All of
 * these get this activity, so they can reach the inputs, episodeCode, visitNo and progressView
 * through its public fields. Nothing is loaded when the screen opens.
 */
package com.example.aiims_rx_creation.Nurse;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import app.data.PrefsStore;
import app.model.PatientDetails;
import app.response2.ActivityHost;
import app.task.SwitchTextWatcher;
import app.ui.sheet.VitalsClickListener;

import com.lanrano.aiimsgorakhpur.R;

/**
 * The nurse records a patient's vitals for one visit: respiratory rate, heart rate, blood
 * pressure, SpO2, temperature, height, weight, BMI (worked out from height and weight) and head
 * circumference. The patient and the visit come in the extras the visit screens set;
 * VitalsClickListener sends the values.
 */
public class patient_vitals extends ActivityHost {

    public static final int NO_FLAGS = 0;

    /**
     * The inputs of the screen.
     */
    public static final class Binding {
        public EditText respiratoryRateInput;
        public EditText heartRateInput;
        public EditText bloodPressureInput;
        public EditText spo2Input;
        public EditText temperatureInput;
        public EditText heightInput;
        public EditText weightInput;
        /**
         * Nothing here disables bmiInput, so the nurse can still type over a worked-out value.
         */
        public EditText bmiInput;
        public EditText headInput;
    }

    public Binding binding;
    public PatientDetails patientDetails;
    public PrefsStore session;
    public View progressView;
    /**
     * episodeCode and visitNo are null when the opening screen leaves out their extras; nothing
     * here checks them.
     */
    public String episodeCode;
    public String visitNo;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_vitals);
        session = new PrefsStore(this, 0);
        patientDetails = (PatientDetails) getIntent().getSerializableExtra("patientDetails");
        // The key must match the opener's key exactly, "epicodeCode" as written, or episodeCode
        // stays null.
        episodeCode = getIntent().getStringExtra("epicodeCode");
        visitNo = getIntent().getStringExtra("visitNo");

        binding = new Binding();
        binding.respiratoryRateInput = findViewById(R.id.respiratoryRateInput);
        binding.heartRateInput = findViewById(R.id.heartRateInput);
        binding.bloodPressureInput = findViewById(R.id.bloodPressureInput);
        binding.spo2Input = findViewById(R.id.spo2Input);
        binding.temperatureInput = findViewById(R.id.temperatureInput);
        binding.heightInput = findViewById(R.id.heightInput);
        binding.weightInput = findViewById(R.id.weightInput);
        binding.bmiInput = findViewById(R.id.bmiInput);
        binding.headInput = findViewById(R.id.headInput);
        progressView = findViewById(R.id.progressView);
        // Hidden from the start because nothing is requested on open; any later loading display
        // belongs to the click side.
        progressView.setVisibility(View.GONE);

        TextView patientText = findViewById(R.id.patientName);
        TextView visitText = findViewById(R.id.visitText);
        // Without a patient the name keeps its layout text, but the form still works.
        if (patientDetails != null) {
            patientText.setText(patientDetails.getName());
        }
        // Missing extras print as "null": for example, deptName D with no unitName shows "D /
        // null".
        visitText.setText(getIntent().getStringExtra("deptName") + " / " + getIntent().getStringExtra("unitName"));

        // Height or weight changes work out the BMI again.
        binding.heightInput.addTextChangedListener(new SwitchTextWatcher(this, 9));
        // Each input gets its own watcher instance, both of kind 9.
        binding.weightInput.addTextChangedListener(new SwitchTextWatcher(this, 9));

        ImageButton backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(new VitalsClickListener(this, 0));
        Button saveButton = findViewById(R.id.saveButton);
        // Touches are not blocked here; blocking during the save is up to VitalsClickListener
        // through progressView.
        saveButton.setOnClickListener(new VitalsClickListener(this, 1));
    }
}
