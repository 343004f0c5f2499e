package app.prescription;

import android.view.View;
import android.widget.TextView;

import v1.x1_2;

/**
 * Row holder for investigation reports. ReportListAdapter.j fills its text fields after inflation.
 */
public final class InvestigationViewHolder extends x1_2 {
    public TextView dateText;
    public TextView nameText;
    public TextView statusText;

    public InvestigationViewHolder(View view) {
        super(view);
    }
}
