package app.chat;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import v1.x1_2;

/**
 * Holder for a row with a text label and a radio group.
 */
public final class RadioViewHolder extends x1_2 {

    public TextView label;

    public RadioGroup radioGroup;

    public RadioViewHolder(View itemView) {
        super(itemView);
    }
}
