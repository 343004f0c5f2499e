/*
 * Loads the hospital's tariff list once each time the screen is created and narrows it as the user
 * types. onCreate attaches SwitchTextWatcher kind 6 to the search field, shows the progress view
 * and sends one GET with the hospital code appended. Success goes to
 * app.dispatch3.CallbackDispatcher kind 25 and errors to app.ui4.ResponseHandler kind 26; both
 * receive this activity. tariffAdapter is never assigned in this class.
 */
package com.lanrano.aiimsgeneric.TariffEnquiry;

import android.os.Bundle;
import android.text.Selection;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgorakhpur.R;

import net.bohush.geometricprogressview.GeometricProgressView;

import app.adapters.FilterableAdapter;
import app.network.RetryPolicy;
import app.response.AppConstants;
import app.response2.ActivityHost;
import app.task.SwitchTextWatcher;

/**
 * Tariff enquiry: the hospital's tariff list (patient category, tariff name and charge), loaded
 * once on opening (dispatch3.CallbackDispatcher kind 25 builds the adapter) and narrowed by the
 * search text (SwitchTextWatcher kind 6).
 */
public class TariffActivity extends ActivityHost {
    /** The tariff list of a hospital; the hospital code follows. */
    public static final String TARIFF_LIST_URL = "https://his.example/HISServices/service/billing/tariffList?hospCode=";

    public GeometricProgressView progressView;
    /**
     * This stays null until code outside this class sets it, so anything that reads it before the
     * list arrives sees null.
     */
    public FilterableAdapter tariffAdapter;
    public ListView tariffRecycler;
    public EditText searchEditText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tariff);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        progressView = findViewById(R.id.progress_view);
        tariffRecycler = findViewById(R.id.lv);
        searchEditText = findViewById(R.id.etSearch);
        // Moves the cursor to the end of the field's initial text; with empty text that is
        // position 0.
        Selection.setSelection(searchEditText.getText(), searchEditText.getText().length());
        // The watcher is attached before the data arrives, so text typed during loading reaches it
        // while tariffAdapter may still be null.
        searchEditText.addTextChangedListener(new SwitchTextWatcher(this, 6));

        // Nothing in this class hides the progress view again.
        progressView.setVisibility(View.VISIBLE);
        StringRequest request = new StringRequest(Request.Method.GET, TARIFF_LIST_URL + AppConstants.HOSCODE,
                new app.dispatch3.CallbackDispatcher(this, 25), new app.ui4.ResponseHandler(this, 26));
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
