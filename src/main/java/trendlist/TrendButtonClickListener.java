/*
 * Forwards each tap to a new ChartTypeClickListener built from the same adapter and reading, so
 * the chart choice is made there. This class holds only those two references.
 */
package trendlist;

import android.view.View;

import app.labreport.ChartTypeClickListener;
import app.labreport.ReportAdapter;
import com.lanrano.aiimsgeneric.LabReports.Trends.model.TrendReading;

/**
 * Trends button of a trend-table row: offers the bar or line chart of that reading, as the graph
 * button of a history row does.
 */
public final class TrendButtonClickListener implements View.OnClickListener {
    public final ReportAdapter adapter;
    public final TrendReading reading;

    public TrendButtonClickListener(ReportAdapter adapter, TrendReading reading) {
        this.adapter = adapter;
        this.reading = reading;
    }

    @Override
    public void onClick(View view) {
        // Because a new listener is made on every tap, nothing carries over between taps, and the
        // tapped view is passed through unchanged.
        new ChartTypeClickListener(adapter, reading).onClick(view);
    }
}
