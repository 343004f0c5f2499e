/*
 * Wraps one adapter and forwards range notifications to it, so callers can report changes without
 * holding the adapter.
 */
package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Tells an adapter's RecyclerView which rows changed (the adapter's data observers): rows removed,
 * and a range of rows to rebind.
 */
public final class ViewModelBinder {
    public final RecyclerView.Adapter adapter;

    public ViewModelBinder(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    /** count rows starting at position were removed. */
    public void remove(int position, int count) {
        // position counts rows as they stood before the removal.
        adapter.notifyItemRangeRemoved(position, count);
    }

    /** count rows starting at position are bound again, with payload (may be null). */
    public void update(int position, Object payload, int count) {
        // The argument order differs from notifyItemRangeChanged: payload comes before count here.
        adapter.notifyItemRangeChanged(position, count, payload);
    }
}
