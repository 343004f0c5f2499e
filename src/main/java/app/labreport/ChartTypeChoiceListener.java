/*
 * Handles a button press in the chart-type dialog for one report row. It copies the row's
 * parameter code from its TrendReading into the SessionHandler held in the adapter's viewContext,
 * starts BarChartActivity or LineChartActivity from the adapter's activity, and then cancels the
 * dialog.
 */
package app.labreport;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.lanrano.aiimsgeneric.LabReports.Chart.BarChartActivity;
import com.lanrano.aiimsgeneric.LabReports.Chart.LineChartActivity;

import app.handlers.SessionHandler;

public final class ChartTypeChoiceListener implements DialogInterface.OnClickListener {
    /**
     * 0 opens the bar chart. Any other value falls to the default branch and opens the line chart.
     */
    public final int choice;
    public final ChartTypeClickListener owner;

    public ChartTypeChoiceListener(ChartTypeClickListener chartTypeClickListener, int choice) {
        this.choice = choice;
        this.owner = chartTypeClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int choice = this.choice;
        ChartTypeClickListener chartTypeClickListener = this.owner;
        switch (choice) {
            case 0:
                ((SessionHandler) chartTypeClickListener.adapter.viewContext).setStrParaCode(chartTypeClickListener.trendItem.getParameterCode());
                ReportAdapter reportAdapter = chartTypeClickListener.adapter;
                Intent intent = new Intent((Activity) reportAdapter.activity, (Class<?>) BarChartActivity.class);
                ((Activity) reportAdapter.activity).startActivity(intent);
                // Cancelling after the start closes the chart-type dialog, which was still showing
                // over the list.
                dialogInterface.cancel();
                return;
            default:
                ((SessionHandler) chartTypeClickListener.adapter.viewContext).setStrParaCode(chartTypeClickListener.trendItem.getParameterCode());
                ReportAdapter lineAdapter = chartTypeClickListener.adapter;
                Intent lineIntent = new Intent((Activity) lineAdapter.activity, (Class<?>) LineChartActivity.class);
                ((Activity) lineAdapter.activity).startActivity(lineIntent);
                dialogInterface.cancel();
                return;
        }
    }
}
