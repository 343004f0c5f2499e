/*
 * Opens a cancelable dialog for one report row that offers a bar or a line chart. Each button gets
 * its own ChartTypeChoiceListener that points back to this listener, so the choice can reach the
 * row's TrendReading and its ReportAdapter.
 */
package app.labreport;

import android.app.Activity;
import android.view.View;

import com.lanrano.aiimsgorakhpur.R;
import com.lanrano.aiimsgeneric.LabReports.Trends.model.TrendReading;

import androidx.appcompat.app.AlertDialog;

public final class ChartTypeClickListener implements View.OnClickListener {
    public final ReportAdapter adapter;
    public final TrendReading trendItem;

    public ChartTypeClickListener(ReportAdapter reportAdapter, TrendReading trendReading) {
        this.adapter = reportAdapter;
        this.trendItem = trendReading;
    }

    @Override
    public void onClick(View view) {
        // The adapter's activity field must hold an Activity here, as it does for adapters built
        // by the three-argument constructor.
        AlertDialog.Builder builder = new AlertDialog.Builder((Activity) this.adapter.activity);
        builder.setTitle("Choose Chart Type");
        builder.setIcon(R.drawable.graph);
        builder.setCancelable(true);
        // The positive button gets choice 0 (bar) and the negative button gets 1 (line).
        // setCancelable(true) lets the back key close the dialog without opening a chart.
        ChartTypeChoiceListener barChoiceListener = new ChartTypeChoiceListener(this, 0);
        builder.setPositiveButton("Bar Chart", barChoiceListener);
        ChartTypeChoiceListener lineChoiceListener = new ChartTypeChoiceListener(this, 1);
        builder.setNegativeButton("Line Chart", lineChoiceListener);
        builder.create().show();
    }
}
