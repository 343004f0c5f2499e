// Stands in for materialdatetimepicker's MonthAdapter.MonthViewHolder (shrunk name wo.n_2).
package wo;

import android.view.View;

import recycler.RecyclerViewHolderBase;

/** Holds one month view. */
public class n_2 extends RecyclerViewHolderBase {
    public n_2(View monthView) {
        super(monthView);
    }
}
