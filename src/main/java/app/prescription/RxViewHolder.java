/*
 * Holds the date, department and unit text views of one prescription visit row, filled by
 * ReportListAdapter.
 */
package app.prescription;

import android.view.View;
import android.widget.TextView;

import recycler.RecyclerViewHolderBase;

public final class RxViewHolder extends RecyclerViewHolderBase {
    public TextView dateText;
    public TextView deptNameText;
    public TextView unitNameText;

    public RxViewHolder(View view) {
        super(view);
    }
}
