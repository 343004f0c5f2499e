/*
 * onCreate connects the search box and the roster radio group to their listeners, then calls
 * refreshList(null) for the first load. Each refreshList clears the list view, shows progress and
 * sends one GET. A new rosters list is handed to each reply handler to fill, so two replies never
 * write into the same list. Request errors go to app.ui4.ResponseHandler kind 25.
 */
package com.lanrano.aiimsgeneric.OPDEnquiry;

import android.os.Bundle;
import android.text.Selection;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgorakhpur.R;

import net.bohush.geometricprogressview.GeometricProgressView;

import java.util.ArrayList;

import app.adapters.FilterableAdapter;
import app.listeners.RadioCheckedListener;
import app.network.RetryPolicy;
import app.response.AppConstants;
import app.response2.ActivityHost;
import app.task.SwitchTextWatcher;

/**
 * OPD enquiry: the OPD roster of the hospital (department, unit, OPD, location, room and days),
 * all of it or only its General or Special rosters (RadioCheckedListener type 0), narrowed by
 * the typed search text (SwitchTextWatcher kind 5).
 */
public class Enquiry extends ActivityHost {
    public GeometricProgressView progressView;
    public FilterableAdapter adapter;
    public ListView listView;
    public EditText searchEditText;
    public RadioGroup rosterGroup;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enquiry);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        progressView = findViewById(R.id.progress_view);
        listView = findViewById(R.id.lv);
        searchEditText = findViewById(R.id.etSearch);
        rosterGroup = findViewById(R.id.radio_group_roster);
        // Puts the cursor at the end of any text already in the search box.
        Selection.setSelection(searchEditText.getText(), searchEditText.getText().length());
        searchEditText.addTextChangedListener(new SwitchTextWatcher(this, 5));
        rosterGroup.setOnCheckedChangeListener(new RadioCheckedListener(this, 0));
        // The first load asks for every department.
        refreshList(null);
    }

    /**
     * Loads the roster of the given department; null asks for every department. The rows come
     * back through callback2.ResponseHandler kind 8, which fills a new list and sets the adapter.
     */
    public void refreshList(String deptCode) {
        progressView.setVisibility(android.view.View.VISIBLE);
        // Removing the adapter clears the old rows while the new roster loads.
        listView.setAdapter(null);
        ArrayList rosters = new ArrayList();
        // A null deptCode puts the text "null" into the query, because Java string concatenation
        // writes a null reference that way.
        String url = AppConstants.enquiryBaseUrl + "?deptCode=" + deptCode + "&hospCode=" + AppConstants.HOSCODE;
        StringRequest request = new StringRequest(Request.Method.GET, url,
                new app.callback2.ResponseHandler(8, this, rosters), new app.ui4.ResponseHandler(this, 25));
        request.setRetryPolicy(new RetryPolicy(50000));
        com.facebook.imageutils.c_2.A(this).add(request);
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
