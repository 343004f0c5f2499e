package app.prescription;

import android.view.View;
import android.widget.TextView;

import v1.x1_2;

/**
 * Row holder for prescription visits. ReportListAdapter.j fills its three text fields.
 */
public final class RxViewHolder extends x1_2 {
    public TextView dateText;
    public TextView deptNameText;
    public TextView unitNameText;

    public RxViewHolder(View view) {
        super(view);
    }
}
