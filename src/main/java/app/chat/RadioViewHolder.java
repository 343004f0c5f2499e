package app.chat;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for a row with a text label and a radio group.
 */
public final class RadioViewHolder extends RecyclerView.ViewHolder {

    public TextView label;

    public RadioGroup radioGroup;

    public RadioViewHolder(View itemView) {
        super(itemView);
    }
}
