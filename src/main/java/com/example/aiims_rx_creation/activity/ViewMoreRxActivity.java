package com.example.aiims_rx_creation.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.callbacks.DeptEntry;
import app.callbacks.ViewMoreClickListener;
import app.callbacks.ViewMoreRxCallback;
import app.clinic.ui.ButtonActionClickListener;
import app.data.ApiUrls;
import app.data.PrefsStore;
import app.dialog.ApiRequest;
import app.network.RetryPolicy;
import app.prescription.ReportListAdapter;
import app.response.RequestQueueSingleton;
import app.response2.ActivityHost;

import com.lanrano.aiimsgorakhpur.R;

import java.util.ArrayList;

/**
 * All earlier visits (prescriptions) of one patient, newest as the server sends them, optionally
 * limited to one department. The CR number comes in the extra "CRNumber". A row opens the Rx PDF.
 */
public class ViewMoreRxActivity extends ActivityHost {

    public static final int requestCode = 2;

    /**
     * The views of the screen that the callbacks reach.
     */
    public static final class Binding {
        public RecyclerView recyclerView;
        public CardView emptyCard;
        public View loader;
        public TextView headerText;
    }

    public Binding binding;
    public PrefsStore session;
    public final ArrayList items = new ArrayList();
    public final ArrayList deptEntries = new ArrayList();
    /**
     * "0" lists the visits of every department.
     */
    public String selectedDeptId = "0";
    /**
     * The CR number: ReportListAdapter puts it in the PDF request, and rxNo goes with the list
     * request.
     */
    public String title;
    public String rxNo;
    public ReportListAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_more_rx);
        session = new PrefsStore(this, 0);
        binding = new Binding();
        binding.recyclerView = findViewById(R.id.recyclerView);
        binding.emptyCard = findViewById(R.id.emptyCard);
        binding.loader = findViewById(R.id.loaderOverlay);
        binding.headerText = findViewById(R.id.headerText);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

        title = getIntent().getStringExtra("CRNumber");
        rxNo = title;
        binding.headerText.setText("CR No: " + title);

        ImageButton backButton = findViewById(R.id.backButton);
        backButton.setOnClickListener(new ViewMoreClickListener(this, 0));
        ImageButton filterButton = findViewById(R.id.filterButton);
        filterButton.setOnClickListener(new ViewMoreClickListener(this, 1));

        refreshData();
    }

    /**
     * Shows or hides the loader; while it shows, touches are blocked.
     */
    public final void setLoading(boolean loading) {
        binding.loader.setVisibility(loading ? View.VISIBLE : View.GONE);
        if (loading) {
            getWindow().setFlags(16, 16);
        } else {
            getWindow().clearFlags(16);
        }
    }

    /**
     * Requests the patient's visits again; ViewMoreRxCallback keeps those of selectedDeptId.
     */
    public final void refreshData() {
        setLoading(true);
        ApiRequest request = new ApiRequest(this, 1, ApiUrls.USER_PAT_DATA_URL,
                new ViewMoreRxCallback(this, 0), new ViewMoreRxCallback(this, 0), 26);
        request.setRetryPolicy(new RetryPolicy(50000));
        RequestQueueSingleton.getInstance(this).addToRequestQueue(request);
    }

    /**
     * The department list has arrived: lets the user pick one of them to filter the visits.
     */
    public final void refreshDepartments() {
        ArrayList names = new ArrayList();
        for (Object entry : deptEntries) {
            names.add(((DeptEntry) entry).deptName);
        }
        View view = getLayoutInflater().inflate(R.layout.dialog_choose_department, null);
        AutoCompleteTextView deptInput = view.findViewById(R.id.deptInput);
        deptInput.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_dropdown_item_1line, names));
        Button okButton = view.findViewById(R.id.okButton);
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("Select Department").setView(view).create();
        okButton.setOnClickListener(new ButtonActionClickListener(this, deptInput, dialog, 6));
        dialog.show();
    }
}
