/*
 * Shows the test name of the LabReportItem passed in the "reportListDetails" extra, then requests
 * the patient's lab reports from a URL built from the lab-report base address, the session's CR
 * number and the hospital code. The success and error responses go to handler objects that receive
 * this activity, a new empty list and the numbers 7 and 23. What is filled in from the reply is
 * decided in those handlers. The toolbar menu offers share and up navigation.
 */
package com.lanrano.aiimsgeneric.LabReports;

import app.network.RetryPolicy;
import app.network2.StringRequest;
import com.android.volley.Request;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import app.response.AppConstants;
import app.response.RequestQueueSingleton;

import com.lanrano.aiimsgorakhpur.R;

import app.labreport.LabReportItem;
import app.labreport.ReportAdapter;





import app.handlers.SessionHandler;

import app.util.ErrorHandler;

import net.bohush.geometricprogressview.GeometricProgressView;

import java.util.ArrayList;

public class ParameterView extends AppCompatActivity {

    /**
     * Session store, used here only to supply the patient's CR number for the request URL.
     */
    public SessionHandler urlProvider;
    public LabReportItem reportDetails;
    public ReportAdapter reportItems;
    public ListView parametersList;
    public TextView testNameView;
    public LinearLayout progressLayout;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parametersview);

        Toolbar toolbar = findViewById(R.id.patient_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();
        urlProvider = new SessionHandler(this);

        Intent myIntent = new Intent();
        // The caller must put a Serializable LabReportItem under "reportListDetails"; without it,
        // reading testName below throws a NullPointerException.
        reportDetails = (LabReportItem) getIntent().getSerializableExtra("reportListDetails");
        GeometricProgressView progress = findViewById(R.id.progress_view);
        // The geometric progress view is hidden at once. progressLayout is a separate view that is
        // only looked up here.
        progress.setVisibility(View.GONE);
         testNameView = (TextView) findViewById(R.id.testname);
        parametersList = (ListView) findViewById(R.id.parameterslist);
        progressLayout = findViewById(R.id.pb);
        testNameView.setText(reportDetails.testName);

        // This local list hides the reportItems field, which is a ReportAdapter; the list is
        // handed to the response handler.
        ArrayList<LabReportItem> reportItems = new ArrayList<LabReportItem>();

        // The CR number is appended directly after LAB_REPORTS_URL, then "&hosCode=" and the
        // hospital code, so the base constant is expected to end where the CR number value begins.
        String url= AppConstants.LAB_REPORTS_URL +urlProvider.getCrNo()+"&hosCode="+AppConstants.HOSCODE;
        // Method 0 is Volley's GET.
        Request jsObjRequest = new StringRequest
                (0, url,   new app.data.ResponseHandler(ParameterView.this, reportItems, 7), new app.callbacks2.ResponseHandler(ParameterView.this, 23));
jsObjRequest.setRetryPolicy(new RetryPolicy(50000));
// The request runs on the shared queue, and its reply arrives asynchronously after onCreate has
// returned.
RequestQueueSingleton.getInstance(this).addToRequestQueue(jsObjRequest);

    }
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.patient_toolbar_menu, menu);
        // Returning true makes the inflated toolbar menu visible.
        return true;
    }
    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int clickedItemId = item.getItemId();
        switch (clickedItemId) {
            case R.id.action_share:
                // Share is delegated to ErrorHandler.share with this activity as its argument.
                ErrorHandler.share(ParameterView.this);
                return true;
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
