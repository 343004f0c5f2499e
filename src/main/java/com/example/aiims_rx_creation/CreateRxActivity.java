/*
 * Shows a patient's details from the launching intent, a list of prescription cards, a running
 * count of four entry lists, and a save button. onCreate builds PrescriptionAdapter from lists of
 * the shared PrescriptionDraft and registers one observer on four inner adapters, so any change
 * there recounts through onComplaintsUpdated, which also enables saving only while some list has
 * an entry. save serialises buildPrescription's JSON to UTF-8 bytes and queues a request carrying
 * them behind a progress dialog; showResultDialog then opens the dashboard as a fresh task.
 */
package com.example.aiims_rx_creation;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.ApiUrls;
import app.data.PrefsStore;
import app.data.PrescriptionDraft;
import app.network.RetryPolicy;
import app.network2.StringRequest;
import app.prescription.PrescriptionAdapter;
import app.prescription.RxCallback;
import app.registration.DialogDismissListener;
import app.response2.ActivityHost;

import com.android.volley.AuthFailureError;
import com.example.aiims_rx_creation.activity.DashboardActivity;
import com.lanrano.aiimsgorakhpur.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Writes a prescription for one patient visit. The five cards of PrescriptionAdapter (complaints,
 * diagnosis, investigations, drug advice, follow-up) fill the lists held by PrescriptionDraft; this
 * screen shows how many entries each list has and saves them all to the server. The patient comes
 * in the extras that OpenCreateRxListener sets.
 */
public class CreateRxActivity extends ActivityHost implements RxCallback {

    /**
     * The first card (chief complaints) is the one shown at the top.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Titles in card order, so index 0 is the chief complaints card that DEFAULT_INDEX scrolls to.
     */
    public static final List<String> SECTION_TITLES = Arrays.asList(
            "Chief Complaints", "Diagnosis", "Investigations", "Drug Advice", "Follow Up");

    public PrefsStore session;
    public PrescriptionAdapter adapter;
    public TextView summaryText;
    public Button saveButton;
    /**
     * The launching intent itself, kept so that buildPrescription can read the visit's extras
     * again at save time.
     */
    public Intent patient;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_rx);
        session = new PrefsStore(this, 0);
        // Read before anything else, since the header texts below and buildPrescription both use
        // its extras.
        patient = getIntent();

        TextView nameText = findViewById(R.id.patientName);
        TextView crNoText = findViewById(R.id.crNoText);
        TextView genderAgeText = findViewById(R.id.genderAge);
        // A missing extra gives null, which TextView shows as empty text.
        nameText.setText(patient.getStringExtra("PAT_NAME"));
        crNoText.setText(patient.getStringExtra("CR_NO"));
        genderAgeText.setText(patient.getStringExtra("GENDERAGE"));
        summaryText = findViewById(R.id.summaryText);

        ImageButton backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(v -> finish());
        saveButton = findViewById(R.id.saveButton);
        // Reachable only while the button is enabled, which onComplaintsUpdated controls.
        saveButton.setOnClickListener(v -> save());

        // The same draft instance is read again by the observer and by buildPrescription.
        PrescriptionDraft store = PrescriptionDraft.getInstance();
        // The titles go in as an ArrayList copy, so the adapter never shares the fixed-size
        // constant; one list argument is a fresh empty list.
        adapter = new PrescriptionAdapter(this, new ArrayList<>(SECTION_TITLES),
                (List) store.frequentComplaints, (List) store.frequentDiagnoses, (List) store.frequentTests,
                (List) store.frequentDrugs, new ArrayList(), (List) store.doses, session,
                (List) store.frequencies, (List) store.testNames, (List) store.drugEntries, this);
        RecyclerView recyclerView = findViewById(R.id.rxRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.scrollToPosition(DEFAULT_INDEX);
        // The counts follow the four lists whichever listener changes them: a ticked usual item or
        // drug, a typed entry added, an entry removed with its cross.
        RecyclerView.AdapterDataObserver counts = new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // The casts require the draft to hold these four as JSONArray; any other type
                // throws ClassCastException on the first change.
                onComplaintsUpdated((JSONArray) store.chiefComplaints, (JSONArray) store.diagnoses,
                        (JSONArray) store.investigations, (JSONArray) store.drugAdvice);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                // AdapterDataObserver's default for removals does nothing, so without this
                // override removing an entry with its cross would leave the counts stale.
                onChanged();
            }
        };
        // One observer serves all four inner adapters, so a change in any of them recounts all
        // four lists.
        adapter.chiefComplaintAdapter.registerAdapterDataObserver(counts);
        adapter.diagnosisAdapter.registerAdapterDataObserver(counts);
        adapter.investigationAdapter.registerAdapterDataObserver(counts);
        adapter.drugAdapter.registerAdapterDataObserver(counts);

        // Called once directly so the counts and the button state are right before any list
        // changes.
        onComplaintsUpdated((JSONArray) store.chiefComplaints, (JSONArray) store.diagnoses,
                (JSONArray) store.investigations, (JSONArray) store.drugAdvice);
    }

    @Override
    public final void onComplaintsUpdated(JSONArray complaints, JSONArray diagnoses, JSONArray tests, JSONArray drugs) {
        // E.g. 2 complaints, 1 diagnosis, no tests and 3 drugs read "Complaints: 2   Diagnosis: 1
        // Tests: 0   Drugs: 3".
        summaryText.setText("Complaints: " + complaints.length() + "   Diagnosis: " + diagnoses.length()
                + "   Tests: " + tests.length() + "   Drugs: " + drugs.length());
        // Follow-up is not counted here; with all four lists at 0 the save button is disabled.
        saveButton.setEnabled(complaints.length() + diagnoses.length() + tests.length() + drugs.length() > 0);
    }

    /**
     * The prescription as it is sent: the visit, the doctor and the five sections.
     */
    public final JSONObject buildPrescription() throws JSONException {
        PrescriptionDraft store = PrescriptionDraft.getInstance();
        JSONObject body = new JSONObject();
        // Identifiers come from the session and the intent at save time; a missing extra is put as
        // null, which makes JSONObject.put remove that key.
        body.put("hospCode", session.getHospitalCode());
        body.put("seatId", session.getUserSeatId());
        body.put("userId", session.getUserId());
        body.put("crNo", patient.getStringExtra("CR_NO"));
        body.put("episodeCode", patient.getStringExtra("EPISODE_CODE"));
        body.put("visitNo", patient.getStringExtra("VISIT_NO"));
        body.put("deptCode", patient.getStringExtra("DEPARTMENT_CODE"));
        body.put("unitCode", patient.getStringExtra("UNIT_CODE"));
        // The arrays are put by reference, so the body reflects the draft as it stands when save
        // calls toString right after.
        body.put("chiefComplaints", store.chiefComplaints);
        body.put("diagnosis", store.diagnoses);
        body.put("investigations", store.investigations);
        body.put("drugAdvice", store.drugAdvice);
        body.put("followUp", store.followUp);
        return body;
    }

    public final void save() {
        final byte[] body;
        try {
            // Serialised once, before the dialog shows; getBody below returns these same bytes on
            // every call.
            body = buildPrescription().toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(this, "Failed to save data", Toast.LENGTH_SHORT).show();
            return;
        }
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Saving prescription...");
        // Non-cancelable, so the back key does not hide it while the request runs.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The anonymous subclass supplies the JSON bytes and their content type; both handlers get
        // kind 18, the dialog and this activity.
        StringRequest request = new StringRequest(1, ApiUrls.SAVE_RX_URL,
                new app.handler.ResponseHandler(18, progressDialog, this),
                new app.response.ResponseHandler(18, progressDialog, this)) {
            @Override
            public byte[] getBody() throws AuthFailureError {
                // Returns the array captured before the request was built, unchanged between
                // calls.
                return body;
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        request.setRetryPolicy(new RetryPolicy(50000));
        com.facebook.imageutils.c_2.A(this).add(request);
    }

    /**
     * Tells the doctor the prescription was saved; OK returns to the dashboard without loading the
     * master data again.
     */
    public final void showResultDialog(String message) {
        new AlertDialog.Builder(this).setTitle(message).setMessage("The prescription has been saved.")
                .setCancelable(false)
                .setPositiveButton("OK", (dialog, which) -> {
                    // DialogDismissListener's own click handling runs before the dashboard opens.
                    new DialogDismissListener(2).onClick(dialog, which);
                    Intent intent = new Intent(this, DashboardActivity.class);
                    // NEW_TASK with CLEAR_TASK removes this screen and everything beneath it, so
                    // back from the dashboard does not return to the saved prescription.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtra("fetchAllData", false);
                    startActivity(intent);
                    finish();
                }).show();
    }
}
