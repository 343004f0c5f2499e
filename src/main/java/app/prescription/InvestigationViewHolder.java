/*
 * Holds the name, date and status text views of one investigation row; ReportListAdapter looks
 * them up on creation and sets their text on bind.
 */
package app.prescription;

import android.view.View;
import android.widget.TextView;

import recycler.RecyclerViewHolderBase;

public final class InvestigationViewHolder extends RecyclerViewHolderBase {
    public TextView dateText;
    public TextView nameText;
    public TextView statusText;

    public InvestigationViewHolder(View view) {
        super(view);
    }
}
