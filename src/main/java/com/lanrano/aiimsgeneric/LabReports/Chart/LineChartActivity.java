/*
 * Makes the same request as the bar chart, but the activity itself is the request's listener and
 * error listener, so parsing and drawing all happen in onResponse. The reply is a JSON array, and
 * only its first parameter is read. Its DETAILS rows become points at x = 0, 1, 2… with a date
 * label for each. Any parse failure, like a request error, shows a toast and closes the screen.
 */
package com.lanrano.aiimsgeneric.LabReports.Chart;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.lanrano.aiimsgorakhpur.R;

import net.bohush.geometricprogressview.GeometricProgressView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

import app.handlers.SessionHandler;
import app.network.RetryPolicy;
import app.response.AppConstants;
import app.response2.ActivityHost;

/**
 * The readings of one lab parameter (the code saved as "strParaCode" by the chart choice) as a line
 * chart over the dates: the same reply as BarChartActivity, drawn as a line.
 */
public class LineChartActivity extends ActivityHost implements Response.Listener<String>, Response.ErrorListener {
    public LineChart chartView;
    public TextView titleText;
    /**
     * Built fresh on each reply; the x of each point is its row index, not its date.
     */
    public ArrayList<Entry> entries;
    /**
     * Label i names the point at x = i and is read through the axis formatter.
     */
    public ArrayList<String> labels;
    public GeometricProgressView progressView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_line_chart);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        titleText = findViewById(R.id.tv_chart_title);
        chartView = findViewById(R.id.line_chart);
        progressView = findViewById(R.id.progress_view);
        // Hidden until a reply arrives.
        chartView.setVisibility(View.GONE);
        SessionHandler session = new SessionHandler(this);
        String paraCode = getSharedPreferences("userinfo", 0).getString("strParaCode", "");
        String url = AppConstants.LAB_REPORTS_URL + session.getCrNo() + "&paraCode=" + paraCode;
        // The activity is passed twice: once as the listener for the reply body and once as the
        // listener for request errors.
        StringRequest request = new StringRequest(Request.Method.GET, url, this, this);
        request.setRetryPolicy(new RetryPolicy(30000));
        com.facebook.imageutils.c_2.A(this).add(request);
    }

    /** Reads the first parameter of the reply: its name and the dated values of DETAILS. */
    @Override
    public void onResponse(String result) {
        progressView.setVisibility(View.GONE);
        // The chart is shown before parsing; if parsing fails, the screen finishes anyway.
        chartView.setVisibility(View.VISIBLE);
        try {
            // An empty array or a reply that is not an array throws here and ends in the catch
            // below.
            JSONObject parameter = new JSONArray(result).getJSONObject(0);
            titleText.setText(parameter.getString("PARAMETERNAME"));
            entries = new ArrayList<>();
            labels = new ArrayList<>();
            JSONArray details = parameter.getJSONArray("DETAILS");
            for (int i = 0; i < details.length(); ++i) {
                JSONObject detail = details.getJSONObject(i);
                // Every character except digits and dots is dropped before parsing, so "12.5
                // mg/dL" becomes 12.5. A value with no digits leaves an empty string, which fails
                // to parse and sends the whole chart to the catch.
                float value = Float.parseFloat(detail.getString("VALUE").replaceAll("[^0-9.]", ""));
                entries.add(new Entry((float) i, value));
                // Hyphens are removed from the entry date, so a hyphenated date becomes one run of
                // digits on the axis.
                labels.add(detail.getString("ENTRYDATE").replaceAll("-", ""));
            }
            LineDataSet dataSet = new LineDataSet(entries, titleText.getText().toString());
            dataSet.setColor(Color.parseColor("#1565C0"));
            chartView.setData(new LineData(dataSet));
            chartView.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));
            chartView.getXAxis().setGranularity(1f);
            // Both y axes start at zero.
            chartView.getAxisLeft().setAxisMinimum(0f);
            chartView.getAxisRight().setAxisMinimum(0f);
            // Redraws the chart with the new data set.
            chartView.invalidate();
        } catch (Exception exception) {
            Toast.makeText(this, "No values found for create chart.", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        progressView.setVisibility(View.GONE);
        Toast.makeText(this, "No values found for create chart.", Toast.LENGTH_SHORT).show();
        finish();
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
