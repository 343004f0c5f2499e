package app.chat;

import android.view.View;
import android.widget.TextView;

import v1.x1_2;

/**
 * Holder for a single text label row. Its position is read by SelectionClickListener.
 */
public final class LabelViewHolder extends x1_2 {
    public TextView label;

    public LabelViewHolder(View itemView) {
        super(itemView);
    }
}
