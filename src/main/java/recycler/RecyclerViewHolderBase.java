/*
 * Adds nothing to RecyclerView.ViewHolder and only fixes the holder type that the report adapters
 * share.
 */
package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row holder that BaseReportAdapter subclasses create.
 */
public class RecyclerViewHolderBase extends RecyclerView.ViewHolder {
    public RecyclerViewHolderBase(View itemView) {
        super(itemView);
    }
}
