/*
 * Row holder carrying one MaterialTextView, assigned after construction. OptionGroupClickListener
 * reads its adapter position to find the tapped option.
 */
package app.chat;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import androidx.recyclerview.widget.RecyclerView;

public final class MaterialViewHolder extends RecyclerView.ViewHolder {

    public MaterialTextView textView;

    public MaterialViewHolder(View itemView) {
        super(itemView);
    }
}
