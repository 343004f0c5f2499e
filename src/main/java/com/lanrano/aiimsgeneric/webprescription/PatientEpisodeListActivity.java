/*
 * Episode list screen that builds its list, filter spinner and status cards, then sends one
 * request to the episode-list URL. The request carries two handlers: one built with this activity
 * and an initially empty filter-text list, and a MultiTaskCallback. A RetryPolicy is attached
 * before the request is passed to ResponseHandler.setConfig. The up arrow closes the screen.
 */
package com.lanrano.aiimsgeneric.webprescription;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.f_2;

import app.response.AppConstants;
import app.callback.MultiTaskCallback;
import app.response.ResponseHandler;
import app.task.SpinnerSelectionListener;
import app.handlers.SessionHandler;
import app.response2.ActivityHost;
import app.dialog.ApiRequest;

import com.lanrano.aiimsgorakhpur.R;

import app.network.RetryPolicy;

import app.adapters.FilterableAdapter;

import java.util.ArrayList;
import java.util.Objects;

public class PatientEpisodeListActivity extends ActivityHost {
    public SessionHandler episodeHelper;
    public FilterableAdapter dataHolder;
    public ListView listView;
    public ArrayList episodeList;
    public Spinner filterSpinner;
    public CardView progressCard;
    public CardView noRecordCard;
    public AppCompatTextView headingText;
    public static final int NO_FILTER = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_episode_list);
        // requireNonNull throws if the theme provides no action bar, so this screen depends on one
        // being present.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        episodeHelper = new SessionHandler(PatientEpisodeListActivity.this);
        headingText = findViewById(R.id.select_heading);
        listView = findViewById(R.id.lv);
        noRecordCard = findViewById(R.id.norecordcard);
        episodeHelper.getCrNo();
        progressCard = findViewById(R.id.progressBarCardView2);
        episodeList = new ArrayList<>();
        filterSpinner = findViewById(R.id.filter_spinner);

        // The spinner listener is registered before any data arrives, so the first selection
        // callback may fire while episodeList is still empty.
        filterSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this, 18));

        ArrayList activeFilterText = new ArrayList<>();

        ApiRequest apiRequest = new ApiRequest(PatientEpisodeListActivity.this, 1,
                AppConstants.EPISODE_LIST_URL, new f_2(16, this, activeFilterText), new MultiTaskCallback(this, 15), 20);

        // The retry policy is set before setConfig, so the request is handed over already
        // configured.
        apiRequest.setRetryPolicy(new RetryPolicy(50000));
        ResponseHandler.getInstance(PatientEpisodeListActivity.this).setConfig(apiRequest);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up simply finishes, so the user returns to whichever screen launched this one rather
        // than to a declared parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
