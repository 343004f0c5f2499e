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

import pd.a_2;
import pd.g_2;
import pd.h_2;

import qd.b_2;

import sorting.EntryComparator;

/**
 * Shows the history of one parameter across several lab reports as a list and as a bar chart with
 * reference limit lines.
 */
public class TestHistoryActivity extends AppCompatActivity {
    public RecyclerView historyRecyclerView;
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
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(1));

        getSupportActionBar().n(true);

        Intent intent = getIntent();
        // All three extras are needed. Without them testEntries stays empty, the chart gets no
        // bars, and the padded axis maximum stays 0.
        if (intent != null && intent.hasExtra("parameterName") && intent.hasExtra("reportDetailsList") && intent.hasExtra("mainTestName")) {
            String parameterName = intent.getStringExtra("parameterName");
            String mainTestName = intent.getStringExtra("mainTestName");
            ArrayList<LabReportItem> reportDetailsList = (ArrayList<LabReportItem>) intent.getSerializableExtra("reportDetailsList");
            testNameView.setText(mainTestName);
            Objects.toString(reportDetailsList);
            // for loop --> compare parameter with all the test reports and collect all parameter occurrence values in a list
            for (LabReportItem reportItem : reportDetailsList) {
                ArrayList<TestResultItem> Results = reportItem.results;
                String testDate = reportItem.testDate;
                for (TestResultItem parameter : Results) {
                    // The match is exact and case-sensitive against the parameterName extra.
                    if (parameterName.equals(parameter.parameterName)) {
                        TrendSelection selection = new TrendSelection();
                        selection.parameter = parameter;
                        selection.label = testDate;
                        testEntries.add(selection);
                    }
                }
            }
            // Sort the collected entries
            Collections.sort(testEntries, new EntryComparator(this, 3));


            ArrayList<TestResultItem> testresultitems = new ArrayList<TestResultItem>();
            String testdate="";
            for (TrendSelection entry : testEntries) {
                TestResultItem p = entry.parameter;
                // After the loop, testdate holds only the label of the last sorted entry. It is ""
                // when there are no entries, and this one date goes to the adapter for all items.
                testdate = entry.label;
                testresultitems.add(p);


            }


            // Show the collected results in the list
            ReportRecyclerAdapter reportRecyclerAdapter =new ReportRecyclerAdapter(testdate, testresultitems);
            historyRecyclerView.setAdapter(reportRecyclerAdapter);


        }


        ArrayList<qd.c_2> barEntryArrayList = new ArrayList<>();
        ArrayList<String> labels = new ArrayList<>();
        float maxYValueInChartIncludingRefMax = 0f;

        // Process each test entry
        for (int i = 0; i < testEntries.size(); i++) {
            TrendSelection entry = testEntries.get(i);


            String fullTimestamp = entry.label;
            String timestampDatePart = fullTimestamp;
            // The text before the first space becomes the x-axis label. The length check covers a
            // label made only of spaces, where split returns an empty array.
            String[] timestampParts = fullTimestamp.split(" ");
            if (timestampParts.length > 0) {
                timestampDatePart = timestampParts[0];
            }
            TestResultItem p = entry.parameter;
            // A null referenceRange or resultValue throws here.
            String s_value = p.referenceRange.trim();
            float f_value = 0f;
            String refValuestr = p.resultValue.trim();

            float f_minRefValue = 0f;
            float f_maxRefValue = 0f;
            try {
                // A result that is not a number is drawn as a bar of height 0.
                f_value = Float.parseFloat(refValuestr);
            } catch (NumberFormatException e) {
                f_value = 0f;
            }

            // A "<" prefix also covers "<=". Every character except digits and dots is removed, so
            // "< 5.5 mg" parses as 5.5. A range with no digits becomes "" and falls back to 0.
            if (s_value.startsWith("<") || s_value.startsWith("<=")) {
                try {
                    f_maxRefValue = Float.parseFloat(s_value.replaceAll("[^0-9.]", "").trim());
                } catch (NumberFormatException e) {
                    f_maxRefValue = 0f;
                }
            } else if (s_value.contains("-")) {
                // The check looks for any "-", but the split needs " - " with spaces. "4.0 - 10.0"
                // gives min 4.0 and max 10.0, while "4-10" gives a single part and both limits
                // stay 0.
                String[] refValueParts = s_value.split(" - ");
                if (refValueParts.length == 2) {
                    f_minRefValue = 0f;
                    f_maxRefValue = 0f;
                    try {
                        if (!refValueParts[0].trim().isEmpty()) {
                            f_minRefValue = Float.parseFloat(refValueParts[0].trim().replaceAll("[^0-9.]", ""));
                        }

                    } catch (NumberFormatException e) {
                    } // Ignore non-numeric values
                    try {
                        f_maxRefValue = Float.parseFloat(refValueParts[1].trim().replaceAll("[^0-9.]", ""));
                    } catch (
                            NumberFormatException e) {
                    }
                    // Ignore non-numeric values


                }

            }
            // add the limit lines
            a_2 leftAxis = barChart.getAxisLeft();
            // A Max Ref line is created for every entry, even when no upper limit was parsed and
            // its value is 0.
            g_2 maxLine = new g_2("Max Ref", f_maxRefValue);
            maxLine.h = Color.RED; // Color of the limit line
            maxLine.g = yd.f_2.c(2f); // Width of the limit line
            float[] dashes = {10f, 10f}; // Create a dashed line pattern: 10 pixels of line, 10 pixels of space
            DashPathEffect dashPathEffect = new DashPathEffect(dashes, 0);
            maxLine.k = dashPathEffect;
            maxLine.l = 3; // Label position
            leftAxis.u.add(maxLine);
            leftAxis.u.size();
            // The running maximum of the result and the upper limit sets the top of the Y axis
            // below.
            maxYValueInChartIncludingRefMax = Math.max(maxYValueInChartIncludingRefMax, Math.max(f_value, f_maxRefValue));
            // The X position is the entry's index in sorted order, and the label is added in the
            // same iteration, so label i matches bar i.
            qd.c_2 barEntry = new qd.c_2(i, f_value);
            barEntryArrayList.add(barEntry);
            labels.add(timestampDatePart);

            // A lower limit of 0 or one that was not parsed draws no Min Ref line.
            if (f_minRefValue > 0) {
                g_2 minLine = new g_2("Min Ref", f_minRefValue);
                minLine.h = Color.BLUE; // Color of the limit line
                minLine.g = yd.f_2.c(2f); // Width of the limit line
                float[] minRefLineDashes = {10f, 10f}; // Create a dashed line pattern: 10 pixels of line, 10 pixels of space
                DashPathEffect minRefLineDashPathEffect = new DashPathEffect(minRefLineDashes, 0);
                minLine.k = minRefLineDashPathEffect;
                minLine.l = 3; // Label position
                leftAxis.u.add(minLine);
                leftAxis.u.size();
            }
        }

        // create a b_2 with our barEntryArrayList.
        b_2 barDataSet1 = new b_2("Test Results", barEntryArrayList);

        b_2[] barDataSets = {barDataSet1};

// Initialize the bar data with empty bounds and the bar data sets
        qd.a_2 theData = new qd.a_2();
        theData.a = -Float.MAX_VALUE;
        theData.b = Float.MAX_VALUE;
        theData.c = -Float.MAX_VALUE;
        theData.d = Float.MAX_VALUE;
        theData.e = -Float.MAX_VALUE;
        theData.f = Float.MAX_VALUE;
        theData.g = -Float.MAX_VALUE;
        theData.h = Float.MAX_VALUE;
        ArrayList dataSetList = new ArrayList<>();
        dataSetList.add(barDataSets[0]);
        theData.i = dataSetList;
        theData.a();

// Set the bar width
        theData.j = 0.85f;

// Set the data for the chart
        barChart.setData(theData);

        h_2 xAxis = barChart.getXAxis();
        xAxis.f = new rd.b_2(labels);
        xAxis.F = 2;
        xAxis.o = 1f;
        xAxis.p = true;
        a_2 yAxisLeft = barChart.getAxisLeft();

// Set the minimum value of the Y-axis to 0
        yAxisLeft.B = 0f;

// Add a small padding to the maximum value
        float extraPaddingPercentage = 0.10f;
        // Adds 10% headroom, so a maximum of 12 gives 13.2. When every value is 0, the top stays
        // 0.
        float paddedMaxY = maxYValueInChartIncludingRefMax + (maxYValueInChartIncludingRefMax * extraPaddingPercentage);
        yAxisLeft.A = paddedMaxY;

        yAxisLeft.y = true; // Enable custom axis minimums
        yAxisLeft.z = true;
        yAxisLeft.C = Math.abs(yAxisLeft.A - yAxisLeft.B);
        a_2 rightAxis = barChart.getAxisRight();
        rightAxis.a = false;
// Refresh the chart to apply changes
        barChart.invalidate();


    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
