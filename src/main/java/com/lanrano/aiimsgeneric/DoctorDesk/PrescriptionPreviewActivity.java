/*
 * reload builds the editor text from the intent extras and can run again to replace any edits.
 * save posts the edited text as form fields, together with the consultation's identifiers and the
 * raw extras. When the reply arrives, onSaved checks it, calls updateRequestStatus and returns to
 * DoctorRequestListActivity. The save and edit buttons stay disabled while a save is in flight and
 * are enabled again on every failure path, so only one save runs at a time.
 */
package com.lanrano.aiimsgeneric.DoctorDesk;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.consult.ConsultRequestList;
import app.consult2.ConsultRequest;
import app.handlers.SessionHandler;
import app.network.RetryPolicy;
import app.response2.ActivityHost;
import app.ui.listeners.BackClickListener;
import app.ui.listeners.EditFocusListener;
import app.ui.listeners.ReloadClickListener;
import app.ui.listeners.SaveClickListener;
import app.util.ErrorHandler;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.lanrano.aiimsgorakhpur.R;

import java.util.HashMap;
import java.util.Map;

/**
 * The eConsultation prescription as the desk composed it, section by section, for a last look and
 * edit before it is saved. The sections, diagnosis status, SNOMED codes, follow-up date and the
 * consultation come in the extras DeskActivity.savePrescription sets.
 */
public class PrescriptionPreviewActivity extends ActivityHost {

    /**
     * Saves the prescription of a consultation; the reply holds the generated PDF as PRES_PDF.
     */
    public static final String SAVE_PRESCRIPTION_URL = "https://his.example/HISServices/service/eConsult/savePrescription";

    /**
     * Read from the "patientdetails" extra in onCreate. save, onSaved and updateRequestStatus all
     * read from it without a null check.
     */
    public ConsultRequest consultation;
    public EditText editText;
    public ProgressBar progressBar;
    public Button saveButton;
    public Button editButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prescription_preview);
        // The intent must carry a ConsultRequest under "patientdetails", because the next line
        // reads it directly.
        consultation = (ConsultRequest) getIntent().getSerializableExtra("patientdetails");
        TextView patientText = findViewById(R.id.patientName);
        patientText.setText(consultation.getPatName() + "  " + consultation.getPatAge() + "  CR No: " + consultation.getCrNo());
        editText = findViewById(R.id.previewText);
        editText.setCursorVisible(false);
        editText.setOnClickListener(new EditFocusListener(this));
        progressBar = findViewById(R.id.progressBar);
        // The progress bar is hidden until save starts.
        progressBar.setVisibility(View.GONE);
        saveButton = findViewById(R.id.saveButton);
        saveButton.setOnClickListener(new SaveClickListener(this));
        editButton = findViewById(R.id.editButton);
        editButton.setOnClickListener(new ReloadClickListener(this));
        ImageButton backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(new BackClickListener(this));
        // Fills the editor once at start from the same extras that reload always reads.
        reload();
    }

    /**
     * Writes the sections into the editor again, dropping any edits made here.
     */
    public final void reload() {
        Intent intent = getIntent();
        StringBuilder text = new StringBuilder();
        // Only non-blank sections are written. For example, if only strChiefComplaints 'Fever' and
        // strVitals 'BP 120/80' are set, the text becomes "Chief Complaints:\nFever\n\nVitals:\nBP
        // 120/80".
        appendSection(text, "Chief Complaints", intent.getStringExtra("strChiefComplaints"));
        appendSection(text, "History of Present Illness", intent.getStringExtra("strHopi"));
        appendSection(text, "Examination", intent.getStringExtra("strExamination"));
        // The status is inserted into the title exactly as read. A missing swStatus with a
        // diagnosis present gives the title "Diagnosis (null)".
        appendSection(text, "Diagnosis (" + intent.getStringExtra("swStatus") + ")", intent.getStringExtra("strDiagnosis"));
        appendSection(text, "Investigations", intent.getStringExtra("strTests"));
        appendSection(text, "Procedures", intent.getStringExtra("strProcedures"));
        appendSection(text, "Treatment Advice", intent.getStringExtra("strTreatmentAdvice"));
        appendSection(text, "Vitals", intent.getStringExtra("strVitals"));
        appendSection(text, "Follow-up", intent.getStringExtra("revisitDisplayDate"));
        // trim removes the blank lines that the last section leaves at the end.
        editText.setText(text.toString().trim());
    }

    /**
     * Skips null, empty and whitespace-only values, and trims the value before appending it.
     */
    public static void appendSection(StringBuilder text, String title, String value) {
        if (value != null && !value.trim().isEmpty()) {
            text.append(title).append(":\n").append(value.trim()).append("\n\n");
        }
    }

    /**
     * Sends the prescription as shown, with the codes and the follow-up date, for this consultation.
     */
    public final void save() {
        progressBar.setVisibility(View.VISIBLE);
        saveButton.setEnabled(false);
        editButton.setEnabled(false);
        Intent intent = getIntent();
        // getParams below returns this map, and Volley encodes it as the form body of the POST.
        final Map<String, String> params = new HashMap<>();
        params.put("requestId", consultation.getRequestId());
        params.put("crNo", consultation.getCrNo());
        params.put("hospCode", consultation.getHospCode());
        params.put("episodeCode", consultation.getEpisodeCode());
        // This is the editor text as the doctor left it, not the text that reload builds.
        params.put("prescription", editText.getText().toString());
        // String.valueOf turns a missing extra into the text "null" rather than sending no value.
        params.put("diagnosisStatus", String.valueOf(intent.getStringExtra("swStatus")));
        params.put("snomedCodes", String.valueOf(intent.getStringExtra("snomedcodes")));
        params.put("snomedCodesDiagnosis", String.valueOf(intent.getStringExtra("snomedcodesdiagnosis")));
        params.put("revisitDate", String.valueOf(intent.getStringExtra("revisitDate")));
        app.network2.StringRequest request = new app.network2.StringRequest(Request.Method.POST, SAVE_PRESCRIPTION_URL,
                response -> onSaved((String) response), error -> {
                    progressBar.setVisibility(View.GONE);
                    saveButton.setEnabled(true);
                    editButton.setEnabled(true);
                    ErrorHandler.showError(this, error);
                }) {
            @Override
            protected Map<String, String> getParams() throws AuthFailureError {
                return params;
            }
        };
        request.setRetryPolicy(new RetryPolicy(50000));
        com.facebook.imageutils.c_2.A(this).add(request);
    }

    /**
     * The prescription was saved: the consultation is marked complete and the request list opens.
     */
    public final void onSaved(String response) {
        progressBar.setVisibility(View.GONE);
        // Success is judged only by whether the reply contains "PRES_PDF". A null reply, or any
        // reply without it, restores the buttons and shows a toast.
        if (response == null || !response.contains("PRES_PDF")) {
            saveButton.setEnabled(true);
            editButton.setEnabled(true);
            Toast.makeText(this, "Unable to save prescription.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Runs only after a successful save. Its own reply only shows a toast, so a failure there
        // does not stop the navigation below.
        updateRequestStatus(new SessionHandler((android.content.Context) this).getUsername(), consultation.getRequestId());
        Intent list = new Intent(this, DoctorRequestListActivity.class);
        // If DoctorRequestListActivity is already in the task, CLEAR_TOP closes the activities
        // above it, including this one.
        list.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(list);
    }

    /**
     * Marks the consultation complete on the server, which tells the patient.
     */
    public final void updateRequestStatus(String doctorId, String requestId) {
        // Sends requestId, crNo, a message naming the doctor by username, and type "1".
        // Uri.Builder encodes the spaces in the message.
        String url = Uri.parse(ConsultRequestList.MESSAGE_URL).buildUpon()
                .appendQueryParameter("requestId", requestId)
                .appendQueryParameter("crNo", consultation.getCrNo())
                .appendQueryParameter("message", "Prescription generated by " + doctorId)
                .appendQueryParameter("type", "1")
                .build().toString();
        app.network2.StringRequest request = new app.network2.StringRequest(Request.Method.GET, url,
                response -> Toast.makeText(this, "Consultation completed.", Toast.LENGTH_SHORT).show(),
                error -> ErrorHandler.showError(this, error));
        request.setRetryPolicy(new RetryPolicy(50000));
        com.facebook.imageutils.c_2.A(this).add(request);
    }
}
