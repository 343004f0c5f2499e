/*
 * Row holder with one label view, which the creating code assigns after construction;
 * SelectionClickListener uses its adapter position.
 */
package app.chat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class LabelViewHolder extends v1.x1_2 {
    public TextView label;

    public LabelViewHolder(View itemView) {
        super(itemView);
    }
}
