/*
 * Adds nothing to RecyclerView.ViewHolder. The constructor passes itemView up, where a null view
 * is rejected.
 */
package v1;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The shrinker's name for RecyclerView.ViewHolder, kept for the holders written against it.
 */
public abstract class x1_2 extends RecyclerView.ViewHolder {
    public x1_2(View itemView) {
        super(itemView);
    }
}
