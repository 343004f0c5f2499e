/*
 * Loads the consultant's eConsultation requests for the stored user id and hospital code and shows
 * them in a RecyclerView through ActivityFilterAdapter. loadRequests empties both lists and sends
 * the query. The reply handler is given this activity and todayRequests, and
 * handlers.ResponseHandler kind 20 receives failures. Selecting a tab switches which list the
 * adapter is built from, and every switch clears the search text so the filter from the old list
 * does not carry over.
 */
package com.lanrano.aiimsgeneric.DoctorDesk;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.google.android.material.tabs.TabLayout;
import com.lanrano.aiimsgorakhpur.R;

import java.util.ArrayList;

import app.callback2.ResponseHandler;
import app.consult.ActivityFilterAdapter;
import app.consult2.ConsultRequest;
import app.handlers.SessionHandler;
import app.network.RetryPolicy;
import app.network2.StringRequest;
import app.response2.ActivityHost;
import app.response2.UiTaskRunnable;
import app.task.SwitchTextWatcher;
import app.ui.listeners.LogoutClickListener;

/**
 * The eConsultation doctor's request list. The reply (app.callback2.ResponseHandler kind 6) puts
 * every request in allRequests and the open ones booked for today in todayRequests; the first tab
 * shows today's, the second all. The search box filters the shown rows by patient name, a pull
 * reloads the list, and Back must be pressed twice to leave.
 */
public class DoctorRequestListActivity extends ActivityHost {

    /** Answers {"Data":[...]} with the requests made to the consultant of the hospital. */
    public static final String REQUEST_LIST_URL = "https://his.example/HISServices/service/eConsult/requestList";

    /**
     * Supplies the user id and the hospital code that loadRequests puts in the query.
     */
    public SessionHandler pref;
    public SwipeRefreshLayout swipeRefreshLayout;
    public RecyclerView recyclerView;
    public ProgressBar progressBar;
    public View contentLayout;
    public View errorLayout;
    public TextView recordCountText;
    public EditText searchEditText;
    public TabLayout tabLayout;
    public ActivityFilterAdapter adapter;
    /**
     * Both lists are final and loadRequests clears them instead of replacing them, so the instance
     * handed to the reply handler stays the same across reloads.
     */
    public final ArrayList<ConsultRequest> allRequests = new ArrayList<>();
    public final ArrayList<ConsultRequest> todayRequests = new ArrayList<>();
    /** The last reply, re-decoded as UTF-8. */
    public String responseText;
    /** Set by the first Back press; UiTaskRunnable 23 clears it after two seconds. */
    public boolean active;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_request_list);
        pref = new SessionHandler(this);
        swipeRefreshLayout = findViewById(R.id.swipe_refresh_requests);
        recyclerView = findViewById(R.id.rv_requests);
        progressBar = findViewById(R.id.request_progress);
        contentLayout = findViewById(R.id.ll_request_content);
        errorLayout = findViewById(R.id.ll_request_error);
        recordCountText = findViewById(R.id.tv_record_count);
        searchEditText = findViewById(R.id.et_search_request);
        tabLayout = findViewById(R.id.request_tabs);

        // The RecyclerView needs a layout manager before any adapter can show rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        searchEditText.addTextChangedListener(new SwitchTextWatcher(this, 3));
        findViewById(R.id.btn_logout).setOnClickListener(new LogoutClickListener(this));
        // app.screens.ResponseHandler.h() is the refresh: spinner on, reload, first tab.
        swipeRefreshLayout.setOnRefreshListener(new app.screens.ResponseHandler(this, 0)::h);

        // The tabs are added before the listener is attached, so selecting the first tab on add
        // does not call showList.
        tabLayout.addTab(tabLayout.newTab().setText("Today"));
        tabLayout.addTab(tabLayout.newTab().setText("All"));
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 is the "Today" tab and any other position is "All".
                showList(tab.getPosition() == 0 ? todayRequests : allRequests);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                showList(tab.getPosition() == 0 ? todayRequests : allRequests);
            }
        });
        loadRequests();
    }

    /** Shows one of the two lists; the search text starts again from empty. */
    private void showList(ArrayList<ConsultRequest> list) {
        searchEditText.setText("");
        adapter = new ActivityFilterAdapter(this, new ArrayList(list), false);
        recyclerView.setAdapter(adapter);
        recordCountText.setText(list.size() + " records found");
    }

    /** Asks for the consultant's requests; the handler appends to both lists, so they are emptied first. */
    public void loadRequests() {
        allRequests.clear();
        todayRequests.clear();
        // Each load turns the spinner on and hides the error view. Nothing in this method turns
        // them off again.
        progressBar.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        // Uri.Builder encodes the user id and hospital code, so a space or '&' inside either stays
        // within its own parameter.
        String url = Uri.parse(REQUEST_LIST_URL).buildUpon()
                .appendQueryParameter("cnsltntId", pref.getUserId())
                .appendQueryParameter("hospCode", pref.getHospCode())
                .build().toString();
        // 0 is Request.Method.GET. Only todayRequests is passed to the reply handler, and
        // allRequests is not passed.
        Request request = new StringRequest(0, url, new ResponseHandler(6, this, todayRequests),
                new handlers.ResponseHandler(this, 20));
        request.setRetryPolicy(new RetryPolicy(50000));
        com.facebook.imageutils.c_2.A(this).add(request);
    }

    @Override
    public void onBackPressed() {
        // A second press while active is still set leaves the screen. A first press only sets
        // active and shows the hint.
        if (active) {
            super.onBackPressed();
            return;
        }
        active = true;
        Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
        // The Handler is created on the main thread, where onBackPressed runs, so the runnable
        // posted to it runs there as well.
        new Handler().postDelayed(new UiTaskRunnable(this, 23), 2000);
    }
}
