/*
 * Builds the history of one lab parameter across several reports. Every result in the intent's
 * "reportDetailsList" whose parameterName equals the "parameterName" extra is paired with its
 * report's date. These pairs are sorted with EntryComparator and shown both as a RecyclerView list
 * and as a bar chart. Each bar is a parsed result, labelled with the date part of its report date.
 * Each entry adds a red maximum-reference limit line parsed from its range text, plus a blue
 * minimum line when that minimum is positive. The y axis runs from 0 to 10% above the largest
 * result or maximum reference, and testEntries carries the collected pairs from the list step to
 * the chart step.
 */
package com.lanrano.aiimsgeneric.LabReports;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsgeneric.LabReports.Trends.model.TrendSelection;
import com.lanrano.aiimsgorakhpur.R;
import com.github.mikephil.charting.charts.BarChart;

import app.labreport.LabReportItem;
import app.labreport.ReportRecyclerAdapter;
import app.labreport.TestResultItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import sorting.EntryComparator;

public class TestHistoryActivity extends AppCompatActivity {
    public RecyclerView historyRecyclerView;
    /**
     * Filled only when all three extras are present; otherwise it stays empty, and the chart is
     * built with no bars and a y-axis maximum of 0.
     */
    public final ArrayList<TrendSelection> testEntries = new ArrayList<>();

    public BarChart barChart;
    public TextView testNameView;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_history);

        barChart = findViewById(R.id.barChart);
        testNameView = findViewById(R.id.testname_tv);
        historyRecyclerView = findViewById(R.id.test_history_recyclerView);
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        // All three extras must be present, or the list gets no adapter and only the empty chart
        // is set up.
        if (intent != null && intent.hasExtra("parameterName") && intent.hasExtra("reportDetailsList") && intent.hasExtra("mainTestName")) {
            String parameterName = intent.getStringExtra("parameterName");
            String mainTestName = intent.getStringExtra("mainTestName");
            ArrayList<LabReportItem> reportDetailsList = (ArrayList<LabReportItem>) intent.getSerializableExtra("reportDetailsList");
            testNameView.setText(mainTestName);
            Objects.toString(reportDetailsList);
            // for loop --> compare parameter with all the test reports and collect all parameter occurrence values in a list
            for (LabReportItem reportItem : reportDetailsList) {
                ArrayList<TestResultItem> Results = reportItem.testResults;
                String testDate = reportItem.reportDate;
                for (TestResultItem parameter : Results) {
                    // Exact, case-sensitive match, so a report that lists the parameter twice adds
                    // two entries.
                    if (parameterName.equals(parameter.parameterName)) {
                        TrendSelection selection = new TrendSelection();
                        selection.parameter = parameter;
                        // The report's full date string is the label; the chart later keeps only
                        // the part before the first space.
                        selection.label = testDate;
                        testEntries.add(selection);
                    }
                }
            }
            // Sort the collected entries
            Collections.sort(testEntries, new EntryComparator(this, 3));


            ArrayList<TestResultItem> testresultitems = new ArrayList<TestResultItem>();
            ArrayList<String> testdates = new ArrayList<String>();
            for (TrendSelection entry : testEntries) {
                TestResultItem p = entry.parameter;
                // Each item's date goes to the adapter at the same index.
                testdates.add(entry.label);
                testresultitems.add(p);


            }


            // Show the collected results in the list
            ReportRecyclerAdapter reportRecyclerAdapter =new ReportRecyclerAdapter(testdates, testresultitems);
            historyRecyclerView.setAdapter(reportRecyclerAdapter);


        }


        // Bars and labels are parallel: the bar at x index i is labelled with labels[i] by the
        // index formatter.
        ArrayList<BarEntry> barEntryArrayList = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        // Running maximum of every result and maximum reference, used later for the top of the y
        // axis.
        float maxYValueInChartIncludingRefMax = 0f;

        // Process each test entry
        for (int i = 0; i < testEntries.size(); i++) {
            TrendSelection entry = testEntries.get(i);


            String fullTimestamp = entry.label;
            String timestampDatePart = fullTimestamp;
            // A label of the form "<date> <time>" keeps only the text before the first space; a
            // label without a space stays whole.
            String[] timestampParts = fullTimestamp.split(" ");
            if (timestampParts.length > 0) {
                timestampDatePart = timestampParts[0];
            }
            TestResultItem p = entry.parameter;
            // A null range or result throws here.
            String s_value = p.range.trim();
            float f_value = 0f;
            String refValuestr = p.result.trim();

            float f_minRefValue = 0f;
            float f_maxRefValue = 0f;
            try {
                // A result that is not a number, such as a text finding, becomes a bar of height
                // 0.
                f_value = Float.parseFloat(refValuestr);
            } catch (NumberFormatException e) {
                f_value = 0f;
            }

            if (s_value.startsWith("<") || s_value.startsWith("<=")) {
                try {
                    // Example: "< 5.7" is stripped to "5.7", giving a maximum of 5.7 while the
                    // minimum stays 0.
                    f_maxRefValue = Float.parseFloat(s_value.replaceAll("[^0-9.]", "").trim());
                } catch (NumberFormatException e) {
                    f_maxRefValue = 0f;
                }
            } else if (s_value.contains("-")) {
                String[] refValueParts = s_value.split(" - ");
                if (refValueParts.length == 2) {
                    f_minRefValue = 0f;
                    f_maxRefValue = 0f;
                    try {
                        // An empty lower part leaves the minimum at 0, so no minimum line is
                        // drawn.
                        if (!refValueParts[0].trim().isEmpty()) {
                            f_minRefValue = Float.parseFloat(refValueParts[0].trim().replaceAll("[^0-9.]", ""));
                        }

                    } catch (NumberFormatException e) {
                    } // Ignore non-numeric values
                    try {
                        // Example: "5.1 mg/dL" is reduced to "5.1" because every character other
                        // than a digit or a dot is removed.
                        f_maxRefValue = Float.parseFloat(refValueParts[1].trim().replaceAll("[^0-9.]", ""));
                    } catch (
                            NumberFormatException e) {
                    }
                    // Ignore non-numeric values


                }

            }
            // add the limit lines
            YAxis leftAxis = barChart.getAxisLeft();
            // A maximum line is added for every entry, even one with no parsed range, which gives
            // a line at 0; equal values from several entries produce overlapping lines.
            LimitLine maxLine = new LimitLine(f_maxRefValue, "Max Ref");
            maxLine.setLineColor(Color.RED); // Color of the limit line
            maxLine.setLineWidth(2f); // Width of the limit line
            float[] dashes = {10f, 10f}; // Create a dashed line pattern: 10 pixels of line, 10 pixels of space
            DashPathEffect dashPathEffect = new DashPathEffect(dashes, 0);
            // Dash pattern of 10 on and 10 off with phase 0, matching the dashes array.
            maxLine.enableDashedLine(dashes[0], dashes[1], 0);
            maxLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP); // Label position
            leftAxis.addLimitLine(maxLine);
            leftAxis.getLimitLines().size();
            // Example: results 4.2 and 6.0 with a maximum reference of 5.1 leave this at 6.0.
            maxYValueInChartIncludingRefMax = Math.max(maxYValueInChartIncludingRefMax, Math.max(f_value, f_maxRefValue));
            // The x value is the entry's index, which keeps it aligned with labels.
            BarEntry barEntry = new BarEntry(i, f_value);
            barEntryArrayList.add(barEntry);
            labels.add(timestampDatePart);

            // Only a positive minimum gets a line, so a parsed minimum of 0 counts the same as
            // having no minimum.
            if (f_minRefValue > 0) {
                LimitLine minLine = new LimitLine(f_minRefValue, "Min Ref");
                minLine.setLineColor(Color.BLUE); // Color of the limit line
                minLine.setLineWidth(2f); // Width of the limit line
                float[] minRefLineDashes = {10f, 10f}; // Create a dashed line pattern: 10 pixels of line, 10 pixels of space
                DashPathEffect minRefLineDashPathEffect = new DashPathEffect(minRefLineDashes, 0);
                minLine.enableDashedLine(minRefLineDashes[0], minRefLineDashes[1], 0);
                minLine.setLabelPosition(LimitLine.LimitLabelPosition.RIGHT_TOP); // Label position
                leftAxis.addLimitLine(minLine);
                leftAxis.getLimitLines().size();
            }
        }

        // create a BarDataSet with our barEntryArrayList.
        BarDataSet barDataSet1 = new BarDataSet(barEntryArrayList, "Test Results");

        BarDataSet[] barDataSets = {barDataSet1};

// Initialize the bar data with the bar data sets
        BarData theData = new BarData();
        ArrayList dataSetList = new ArrayList<>();
        dataSetList.add(barDataSets[0]);
        theData.addDataSet(barDataSets[0]);
        theData.notifyDataChanged();

// Set the bar width
        theData.setBarWidth(0.85f);

// Set the data for the chart
        barChart.setData(theData);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setValueFormatter(new IndexAxisValueFormatter(labels));
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Granularity 1 keeps the axis from placing labels at fractional x values between bars.
        xAxis.setGranularity(1f);
        xAxis.setGranularityEnabled(true);
        YAxis yAxisLeft = barChart.getAxisLeft();

// Set the minimum value of the Y-axis to 0
        yAxisLeft.setAxisMinimum(0f);

// Add a small padding to the maximum value
        float extraPaddingPercentage = 0.10f;
        // Example: a maximum of 6.0 gives an axis top of 6.6; with no entries it stays 0.
        float paddedMaxY = maxYValueInChartIncludingRefMax + (maxYValueInChartIncludingRefMax * extraPaddingPercentage);
        yAxisLeft.setAxisMaximum(paddedMaxY);

        YAxis rightAxis = barChart.getAxisRight();
        // The right axis is hidden; all limit lines were added to the left axis.
        rightAxis.setEnabled(false);
// Refresh the chart to apply changes
        barChart.invalidate();


    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Up finishes this activity and returns to the screen that opened it.
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
