/*
 * Holds a row view and its progress bar. progressBar starts null and must be assigned before a
 * report request hides it.
 */
package reportview;

import android.view.View;
import android.widget.ProgressBar;

/**
 * A visit row with a button that fetches the visit's report and the progress bar shown meanwhile.
 */
public final class ProgressViewHolder {
    public final View itemView;
    public ProgressBar progressBar;

    public ProgressViewHolder(View itemView) {
        this.itemView = itemView;
    }
}
