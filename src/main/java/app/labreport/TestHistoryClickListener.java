/*
 * Opens TestHistoryActivity for one test result when clicked. It passes the result's
 * parameterName, the adapter's activity field as mainTestName, and its dialog list as
 * reportDetailsList.
 */
package app.labreport;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.lanrano.aiimsgeneric.LabReports.TestHistoryActivity;

import java.util.ArrayList;

public final class TestHistoryClickListener implements View.OnClickListener {
    public final ReportAdapter adapter;
    public final TestResultItem item;

    public TestHistoryClickListener(ReportAdapter adapter, TestResultItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        String testName = item.parameterName;
        Intent intent = new Intent((Context) adapter.viewContext, TestHistoryActivity.class);
        ((ArrayList) adapter.dialog).toString();
        intent.putExtra("parameterName", testName);
        // The casts assume activity holds a String and dialog an ArrayList. Any other type throws
        // ClassCastException on click.
        intent.putExtra("mainTestName", (String) adapter.activity);
        intent.putExtra("reportDetailsList", (ArrayList) adapter.dialog);
        ((Context) adapter.viewContext).startActivity(intent);
    }
}
