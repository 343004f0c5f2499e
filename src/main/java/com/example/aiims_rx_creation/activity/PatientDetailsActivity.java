/*
 * Detail screen for one queued patient of a doctor. onCreate reads the patient from string extras,
 * fills the header, and builds two SectionAdapters: mode 0 for investigations and mode 1 for
 * prescriptions. It then wires the back, copy, view-more and create-Rx clicks and calls
 * fetchLatestData. One InvestigationResponseCallback instance takes the reply and another the
 * error. They get this activity, so they can fill investigationList and rxList, call updateViews
 * for the empty notes and call showProgress(false). Each adapter also gets this activity as a
 * PdfHost, so showPdf can be reached from a row. showPdf puts the PDF text in PrescriptionDraft
 * and opens ViewPdfActivityDrDesk.
 */
package com.example.aiims_rx_creation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.InvestigationResponseCallback;
import app.callbacks.OpenCreateRxListener;
import app.callbacks.PatientDetailsActionListener;
import app.callbacks.ViewMoreInvestigationListener;
import app.callbacks.ViewMoreRxListener;
import app.data.ApiUrls;
import app.data.PrefsStore;
import app.data.PrescriptionDraft;
import app.network.RetryPolicy;
import app.network2.StringRequest;
import app.prescription.PdfHost;
import app.prescription.SectionAdapter;
import app.response2.ActivityHost;

import com.lanrano.aiimsgorakhpur.R;

import java.util.ArrayList;

/**
 * One patient of the doctor's queue: name, CR number, age and department, the latest
 * investigation reports and prescriptions (each opens its PDF), links to all of them, and the
 * button that starts a new prescription. The patient comes in the extras the queue list sets.
 */
public class PatientDetailsActivity extends ActivityHost implements PdfHost {

    /**
     * The views of the screen that the listeners reach.
     */
    public static final class Binding {
        public TextView crNoText;
        public TextView nameText;
        public TextView genderAgeText;
        public TextView departmentText;
        public TextView noInvestigationText;
        public TextView noRxText;
        public ProgressBar progressBar;
    }

    public Binding binding;
    public PrefsStore session;
    /**
     * Raw lists that start empty. Nothing in this class adds to them, and updateViews only checks
     * whether each is empty.
     */
    public final ArrayList investigationList = new ArrayList();
    public final ArrayList rxList = new ArrayList();
    /**
     * Both adapters are keyed by the same CR number and differ only in the last argument, 0 or 1.
     */
    public SectionAdapter investigationAdapter;
    public SectionAdapter rxAdapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_details);
        session = new PrefsStore(this, 0);
        Intent intent = getIntent();
        // May be null; the header then shows blank, and the URL in fetchLatestData carries the
        // text "null".
        String crNo = extra(intent, "CR_NO");

        binding = new Binding();
        binding.crNoText = findViewById(R.id.crNoText);
        binding.nameText = findViewById(R.id.patientName);
        binding.genderAgeText = findViewById(R.id.genderAge);
        binding.departmentText = findViewById(R.id.departmentName);
        binding.noInvestigationText = findViewById(R.id.noInvestigationText);
        binding.noRxText = findViewById(R.id.noRxText);
        binding.progressBar = findViewById(R.id.progressBar);
        // TextView.setText(null) shows empty text, so a missing extra gives a blank field rather
        // than "null".
        binding.crNoText.setText(crNo);
        binding.nameText.setText(extra(intent, "PAT_NAME"));
        binding.genderAgeText.setText(extra(intent, "GENDERAGE"));
        binding.departmentText.setText(extra(intent, "DEPARTMENT_UNIT_NAME"));

        ImageButton backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(new PatientDetailsActionListener(this, 0));
        ImageView copyButton = findViewById(R.id.copyCrNo);
        copyButton.setOnClickListener(new PatientDetailsActionListener(this, 1));

        investigationAdapter = new SectionAdapter(this, crNo, this, 0);
        rxAdapter = new SectionAdapter(this, crNo, this, 1);
        RecyclerView investigationRv = findViewById(R.id.investigationRv);
        investigationRv.setLayoutManager(new LinearLayoutManager(this));
        investigationRv.setAdapter(investigationAdapter);
        RecyclerView rxRv = findViewById(R.id.rxRv);
        rxRv.setLayoutManager(new LinearLayoutManager(this));
        rxRv.setAdapter(rxAdapter);

        // Both view-more screens get the CR number as it was read when this screen opened.
        findViewById(R.id.viewMoreInvestigation).setOnClickListener(new ViewMoreInvestigationListener(this, crNo));
        findViewById(R.id.viewMoreRx).setOnClickListener(new ViewMoreRxListener(this, crNo));

        // Null if the extra is missing; it is passed to OpenCreateRxListener as is.
        ArrayList patients = intent.getParcelableArrayListExtra("PATIENT_LIST_FULL");
        Button createRxButton = findViewById(R.id.createRxButton);
        // Every extra is read once, here, and handed over as a string, with null for a missing
        // key. CR_NO and PAT_NAME are read again rather than taken from crNo or the header.
        createRxButton.setOnClickListener(new OpenCreateRxListener(this, patients,
                extra(intent, "QUEUE_NUMBER"), extra(intent, "CR_NO"), extra(intent, "PAT_NAME"), extra(intent, 
                "GENDERAGE"), extra(intent, "GENDER"), extra(intent, "AGE"), extra(intent, "PAT_PRIMARY_CAT"), 
                extra(intent, "DEPARTMENT_UNIT_NAME"), extra(intent, "PAT_GUARDIAN_NAME"), extra(intent, 
                "ROOM_CODE"), extra(intent, "EPISODE_CODE"), extra(intent, "VISIT_NO"), extra(intent, 
                "EPISODE_TYPE_CODE"), extra(intent, "UNIT_CODE"), extra(intent, "DEPARTMENT_CODE"), extra(intent, 
                "VISIT_DATE"), extra(intent, "LAST_VISIT_DATE"), extra(intent, "PAT_PRIMARY_CAT_CODE"), 
                extra(intent, "PAT_SECONDARY_CAT_CODE"), extra(intent, "PAT_SECONDARY_CAT"), extra(intent, 
                "DEPARTMENT"), extra(intent, "UNIT_NAME"), extra(intent, "VISIT_STATUS"), extra(intent, 
                "HOSPITAL_CODE"), extra(intent, "VISIT_TYPE"), extra(intent, "VISIT_REASON"), extra(intent, 
                "IS_APPOINTMENT"), extra(intent, "PREV_CR_EXISTS"), extra(intent, "PAT_ADM_NO"), extra(intent, 
                "IS_REFERRED"), extra(intent, "BROUGHT_DEAD"), extra(intent, "MLC"), extra(intent, "SEAT_ID"), 
                extra(intent, "HGNUM_PAT_STATUS_CODE"), extra(intent, "ENTRY_DATE"), extra(intent, "SYS_DATE"), 
                extra(intent, "TEMP_CR_NO"), extra(intent, "IS_PRESCRIPTION_PRESENT"), extra(intent, 
                "IS_SAVED_JSON"), extra(intent, "MOBILE_NO"), extra(intent, "IS_VITAL"), extra(intent, 
                "TELECONSULTANCY_FLAG"), extra(intent, "HRGSTR_TELECONSULTANCY_REQ_ID"), extra(intent, 
                "CONSULTANT_NAME"), extra(intent, "PAT_DOB"), extra(intent, "PRESCRIPTION_COUNT"), extra(intent, 
                "ABHA_ID"), extra(intent, "ABHA_NUMBER"), extra(intent, "APPOINT_FLAG"), extra(intent, "IS_REF"), 
                extra(intent, "OCCUPATION_CODE"), extra(intent, "OCCUPATION"), extra(intent, "REFERRED_DETAILS")));

        // Runs last, once the adapters and the progress bar exist for the callbacks to use.
        fetchLatestData(crNo);
    }

    /**
     * Wrapper over getStringExtra; it returns null for a missing key or for a value that is not a
     * String.
     */
    public static String extra(Intent intent, String key) {
        return intent.getStringExtra(key);
    }

    /**
     * Asks for the patient's latest investigation reports and prescriptions.
     */
    public final void fetchLatestData(String crNo) {
        // Only the bar is shown; unlike the other screens here, touches are not blocked while this
        // loads.
        showProgress(true);
        // Plain concatenation with no encoding: CR 123 with hospital code 9 gives
        // LATEST_DATA_URL?crNo=123&hospCode=9, and any "&" or space in the CR number goes in
        // unchanged.
        String url = ApiUrls.LATEST_DATA_URL + "?crNo=" + crNo + "&hospCode=" + session.getHospitalCode();
        // The reply and the error each get their own InvestigationResponseCallback instance.
        StringRequest request = new StringRequest(0, url, new InvestigationResponseCallback(this),
                new InvestigationResponseCallback(this));
        request.setRetryPolicy(new RetryPolicy(50000));
        com.facebook.imageutils.c_2.A(this).add(request);
    }

    public final void showProgress(boolean show) {
        // Uses GONE, so a hidden bar takes no layout space.
        binding.progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows a note in place of a list that came back empty.
     */
    public final void updateViews() {
        // Meant to be called after the lists are filled; while both are still empty, both notes
        // show.
        binding.noInvestigationText.setVisibility(investigationList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.noRxText.setVisibility(rxList.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the viewer for a report PDF that arrived as base64 text.
     */
    @Override
    public final void showPdf(String base64Pdf, String reportType) {
        // The PDF text travels through the PrescriptionDraft singleton, not the intent, so the
        // viewer has to read it from there. A later call overwrites it.
        PrescriptionDraft.getInstance().pdfBase64 = base64Pdf;
        Intent intent = new Intent(this, ViewPdfActivityDrDesk.class);
        intent.putExtra("reportType", reportType);
        // Only the exact type "Rx_report" marks a prescription; any other type, null included, is
        // sent as "investigation".
        intent.putExtra("entryFrom", "Rx_report".equals(reportType) ? "rx" : "investigation");
        startActivity(intent);
    }
}
