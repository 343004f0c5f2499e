/*
 * Full list of one patient's investigation reports. onCreate binds the list, loader and header,
 * and wires the sort and back buttons to ViewMoreInvestigationClickListener kinds 0 and 1. It then
 * blocks the screen and requests TEST_DETAILS_URL with the CR number appended. One
 * ReportLoadCallback takes the reply and another the error. They get this activity, so they can
 * reach reportList, adapter and setLoading through its public members. patientInfo and patientId
 * are kept as fields so the later PDF request can use them.
 */
package com.example.aiims_rx_creation.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.ReportLoadCallback;
import app.callbacks.ViewMoreInvestigationClickListener;
import app.data.ApiUrls;
import app.data.PrefsStore;
import app.model.InvestigationItem;
import app.network.RetryPolicy;
import app.network2.StringRequest;
import com.android.volley.Request;
import app.response2.ActivityHost;

import com.lanrano.aiimsgorakhpur.R;

import java.util.ArrayList;

import recycler.BaseReportAdapter;

/**
 * All investigation reports of one patient, which the doctor can sort by report date. The CR
 * number comes in the extra "CRNumber". A row opens the report PDF.
 */
public class ViewMoreInvestigationActivity extends ActivityHost {

    /**
     * The list keeps the server's order until the user picks a sort.
     */
    public static final int DEFAULT_SORT_ORDER = 0;

    /**
     * The views of the screen that the callbacks reach.
     */
    public static final class Binding {
        public RecyclerView recyclerView;
        public View loader;
        public TextView headerText;
    }

    public Binding binding;
    /**
     * Starts empty and is never filled by this class.
     */
    public final ArrayList<InvestigationItem> reportList = new ArrayList<>();
    /**
     * Null until set from outside; onCreate attaches no adapter, so the list stays blank until one
     * is set.
     */
    public BaseReportAdapter adapter;
    /**
     * The CR number, which the PDF request sends.
     */
    public String patientInfo;
    /**
     * The stored session, from which the PDF request takes the hospital code.
     */
    public PrefsStore patientId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_more_investigation);
        patientId = new PrefsStore(this, 0);
        binding = new Binding();
        binding.recyclerView = findViewById(R.id.recyclerView);
        binding.loader = findViewById(R.id.loaderOverlay);
        binding.headerText = findViewById(R.id.headerText);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Null if the extra is missing; the header then reads "CR No: null" and the URL ends in
        // "null".
        patientInfo = getIntent().getStringExtra("CRNumber");
        binding.headerText.setText("CR No: " + patientInfo);

        ImageButton sortButton = findViewById(R.id.filterButton);
        sortButton.setOnClickListener(new ViewMoreInvestigationClickListener(this, 0));
        ImageButton backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(new ViewMoreInvestigationClickListener(this, 1));

        // Touches stay blocked until setLoading(false) is called, and nothing in this class calls
        // it.
        setLoading(true);
        // The CR number is appended with no separator or encoding, so the base has to end just
        // before the number: base b with CR 123 gives b123.
        StringRequest request = new StringRequest(Request.Method.GET, ApiUrls.TEST_DETAILS_URL + patientInfo,
                new ReportLoadCallback(this), new ReportLoadCallback(this));
        request.setRetryPolicy(new RetryPolicy(50000));
        com.facebook.imageutils.c_2.A(this).add(request);
    }

    /**
     * Shows or hides the loader; while it shows, touches are blocked.
     */
    public final void setLoading(boolean loading) {
        // Hides with GONE, so the overlay takes no space once loading ends.
        binding.loader.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (loading) {
            getWindow().setFlags(16, 16);
        } else {
            getWindow().clearFlags(16);
        }
    }
}
