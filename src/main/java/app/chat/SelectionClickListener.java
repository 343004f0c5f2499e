/*
 * Reports a tap on a nested option row. It looks up the item at the holder's current adapter
 * position and passes it to the adapter's extra listener with selected = false, unlike the
 * option-group path, which passes true.
 */
package app.chat;

import android.view.View;

import app.sysavan.ui.RequestAdapter;

public final class SelectionClickListener implements View.OnClickListener {
    public final LabelViewHolder holder;

    public final RequestAdapter adapter;

    public SelectionClickListener(RequestAdapter adapter, LabelViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = this.holder.getAdapterPosition();
        ((OptionSelectionListener) this.adapter.extra).onOptionSelected((SelectionOption) this.adapter.items.get(position), false);
    }
}
