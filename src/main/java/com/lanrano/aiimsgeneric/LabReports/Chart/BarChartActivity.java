/*
 * Loads the lab readings of the logged-in patient's chosen parameter and draws them as bars.
 * onCreate builds the request from the session's CR number and the saved parameter code, and the
 * dispatcher given to the request handles the reply. renderChart then reads entries, labels and
 * titleText from the activity, so all three must be filled before it runs. A failed request goes
 * to onLoadFailed, which closes the screen.
 */
package com.lanrano.aiimsgeneric.LabReports.Chart;

import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.lanrano.aiimsgorakhpur.R;

import net.bohush.geometricprogressview.GeometricProgressView;

import java.util.ArrayList;

import app.dispatch3.CallbackDispatcher;
import app.handlers.SessionHandler;
import app.network.RetryPolicy;
import app.response.AppConstants;
import app.response2.ActivityHost;

/**
 * The readings of one lab parameter (the code saved as "strParaCode" by the chart choice) as a bar
 * chart, one bar per date. The reply is handled by CallbackDispatcher kind 21, which fills
 * entries and labels and calls renderChart.
 */
public class BarChartActivity extends ActivityHost {
    public BarChart chartView;
    public TextView titleText;
    /**
     * A raw list that renderChart casts to a list of BarEntry, so every element put in it must be
     * a BarEntry.
     */
    public ArrayList entries;
    /**
     * The x-axis labels, read by renderChart by bar index: label i names the bar at x = i.
     */
    public ArrayList labels;
    public GeometricProgressView progressView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bar_chart);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        titleText = findViewById(R.id.tv_chart_title);
        chartView = findViewById(R.id.bar_chart);
        progressView = findViewById(R.id.progress_view);
        // The chart stays hidden while the request runs, so only the progress view shows.
        chartView.setVisibility(View.GONE);
        SessionHandler session = new SessionHandler(this);
        // An unset code gives an empty string, so the request still goes out, with an empty
        // paraCode.
        String paraCode = getSharedPreferences("userinfo", 0).getString("strParaCode", "");
        String url = AppConstants.LAB_REPORTS_URL + session.getCrNo() + "&paraCode=" + paraCode;
        StringRequest request = new StringRequest(Request.Method.GET, url, new CallbackDispatcher(this, 21), this::onLoadFailed);
        request.setRetryPolicy(new RetryPolicy(30000));
        com.facebook.imageutils.c_2.A(this).add(request);
    }

    private void onLoadFailed(VolleyError error) {
        progressView.setVisibility(View.GONE);
        Toast.makeText(this, "No values found for create chart.", Toast.LENGTH_SHORT).show();
        // Closing on failure returns the user to the screen that opened the chart.
        finish();
    }

    /** Shows the bars of entries with the dates in labels under them. */
    public static void renderChart(BarChartActivity activity, ArrayList entries) {
        activity.progressView.setVisibility(View.GONE);
        // The legend label is whatever titleText holds when this runs. The cast is unchecked, so
        // an element that is not a BarEntry fails only when the chart reads it.
        BarDataSet dataSet = new BarDataSet((ArrayList<BarEntry>) entries, activity.titleText.getText().toString());
        dataSet.setColor(Color.parseColor("#1565C0"));
        activity.chartView.setData(new BarData(dataSet));
        // The formatter looks labels up by each bar's x value used as an index, so labels needs an
        // entry for every x.
        activity.chartView.getXAxis().setValueFormatter(new IndexAxisValueFormatter(activity.labels));
        // Granularity 1 keeps the axis from placing labels at fractional x values between bars,
        // where the same label would repeat.
        activity.chartView.getXAxis().setGranularity(1f);
        // Both y axes start at zero, so bar heights compare with zero rather than with the lowest
        // reading.
        activity.chartView.getAxisLeft().setAxisMinimum(0f);
        activity.chartView.getAxisRight().setAxisMinimum(0f);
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
