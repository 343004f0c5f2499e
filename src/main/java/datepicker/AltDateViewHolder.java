/*
 * View holder for one day row, whose container and date view are public fields filled after
 * construction.
 */
package datepicker;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.RecyclerViewHolderBase;

/**
 * A day of DateAdapter's other kinds; both views are null until DateAdapter.onCreateViewHolder
 * fills them.
 */
public final class AltDateViewHolder extends RecyclerViewHolderBase {
    public LinearLayout container;
    public TextView dateView;

    public AltDateViewHolder(View v) {
        super(v);
    }
}
