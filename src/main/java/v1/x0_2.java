/*
 * Routes the three adapter callbacks to three abstract short methods. Each override only
 * delegates, so subclasses implement b, i and j instead of the framework methods.
 */
package v1;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The shrinker's name for RecyclerView.Adapter: its short methods are the adapter's own,
 * b = getItemCount, i = onBindViewHolder, j = onCreateViewHolder.
 */
public abstract class x0_2 extends RecyclerView.Adapter<x1_2> {

    public abstract int b();

    public abstract void i(x1_2 holder, int position);

    public abstract x1_2 j(RecyclerView parent, int viewType);

    @Override
    public int getItemCount() {
        return b();
    }

    @Override
    public void onBindViewHolder(x1_2 holder, int position) {
        i(holder, position);
    }

    @Override
    public x1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView passes itself as the parent, so the cast holds when the framework calls
        // this.
        return j((RecyclerView) parent, viewType);
    }
}
