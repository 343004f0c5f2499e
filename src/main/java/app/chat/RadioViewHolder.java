/*
 * Row holder pairing a label with a RadioGroup; the creating adapter assigns both fields after
 * construction.
 */
package app.chat;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import recycler.RecyclerViewHolderBase;

public final class RadioViewHolder extends RecyclerViewHolderBase {

    public TextView label;

    public RadioGroup radioGroup;

    public RadioViewHolder(View itemView) {
        super(itemView);
    }
}
