package app.chat;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import v1.x1_2;

/**
 * Holder for a single MaterialTextView row. OptionGroupClickListener reads its position.
 */
public final class MaterialViewHolder extends x1_2 {

    public MaterialTextView textView;

    public MaterialViewHolder(View itemView) {
        super(itemView);
    }
}
