/*
 * Lists the logged-in patient's OPD visits and lets the user filter them by typing. onCreate sets
 * a vertical layout on the list and passes SearchView text to SearchQueryListener. It then sends
 * one GET for the session's CR number. Success goes to app.callback2.ResponseHandler kind 9, which
 * is given a fresh empty list; errors go to handlers.ResponseHandler kind 26. showEpisodes is the
 * static entry point that installs a list of slips as the adapter.
 */
package com.lanrano.aiimsgeneric.SelsaZa;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.SearchView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.lanrano.aiimsgorakhpur.R;

import java.util.ArrayList;

import app.handlers.SessionHandler;
import app.network.RetryPolicy;
import app.response2.ActivityHost;
import app.selsaza.ContactStore;
import app.selsaza.SearchQueryListener;

/**
 * The patient's OPD slips (visits of the session's CR number), searchable by hospital or
 * department; a slip opens its queue barcode (QMSBarCodeActivity).
 */
public class SelsaZaActivity extends ActivityHost {
    /** The OPD episodes of a CR number; the reply holds "episode_list". */
    public static final String SLIP_LIST_URL = "https://his.example/HISServices/service/opd/episodeList?hospCode=99918&crNo=";

    public ProgressBar progressBar;
    public RecyclerView slipView;
    public ContactStore contactStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_selsaza);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        progressBar = findViewById(R.id.pb);
        slipView = findViewById(R.id.rv_slips);
        slipView.setLayoutManager(new LinearLayoutManager(this));
        ((SearchView) findViewById(R.id.sv_slip_search)).setOnQueryTextListener(new SearchQueryListener(this));

        // The CR number comes from the session, so this screen always lists the logged-in
        // patient's visits. It is appended unencoded as the last query value.
        String crNo = new SessionHandler(this).getCrNo();
        // Nothing in this class hides the progress bar again.
        progressBar.setVisibility(View.VISIBLE);
        StringRequest request = new StringRequest(Request.Method.GET, SLIP_LIST_URL + crNo,
                new app.callback2.ResponseHandler(9, this, new ArrayList()), new handlers.ResponseHandler(this, 26));
        request.setRetryPolicy(new RetryPolicy(50000));
        com.facebook.imageutils.c_2.A(this).add(request);
    }

    /** Shows the slips, newest list replacing the old one. */
    public static void showEpisodes(SelsaZaActivity activity, ArrayList slips) {
        // Each call builds a new ContactStore and sets it as the adapter, so an earlier list and
        // its state are dropped. Code that reads activity.contactStore afterwards sees the newest
        // adapter.
        activity.contactStore = new ContactStore(activity, slips);
        activity.slipView.setAdapter(activity.contactStore);
        // The list becomes visible whenever showEpisodes runs, even when the list it receives is
        // empty.
        activity.slipView.setVisibility(View.VISIBLE);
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
