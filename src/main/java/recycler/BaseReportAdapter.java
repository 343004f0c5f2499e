/*
 * Narrows RecyclerView's onCreateViewHolder to a RecyclerView parent. The final ViewGroup overload
 * casts and delegates, so subclasses implement only the typed one. binder sends range
 * notifications.
 */
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter whose subclasses create their rows from the RecyclerView itself, which
 * is the parent RecyclerView always passes.
 */
public abstract class BaseReportAdapter extends RecyclerView.Adapter<RecyclerViewHolderBase> {
    /** Tells the list which rows were removed or changed. */
    public final ViewModelBinder binder = new ViewModelBinder(this);

    public abstract RecyclerViewHolderBase onCreateViewHolder(RecyclerView parent, int viewType);

    @Override
    public final RecyclerViewHolderBase onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other ViewGroup would fail this cast with ClassCastException.
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }

    /**
     * Redraws every row after the items were replaced.
     */
    public final void e() {
        // notifyDataSetChanged rebinds every visible row and skips item animations, unlike the
        // binder's range calls.
        notifyDataSetChanged();
    }
}
