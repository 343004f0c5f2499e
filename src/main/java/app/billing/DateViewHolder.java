/*
 * Holder for a kind-0 DateAdapter row; container and dateView stay null until
 * DateAdapter.onCreateViewHolder assigns them.
 */
package app.billing;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import recycler.RecyclerViewHolderBase;

public final class DateViewHolder extends RecyclerViewHolderBase {
    public LinearLayout container;
    public TextView dateView;

    public DateViewHolder(View v) {
        super(v);
    }


}
