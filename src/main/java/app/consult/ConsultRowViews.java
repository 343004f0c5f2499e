/*
 * Pairs a row's view, fixed at construction, with a progress bar field that starts null and can be
 * assigned later.
 */
package app.consult;

import android.view.View;
import android.widget.ProgressBar;

/**
 * The views of one consultation request row that a prescription download uses: the row and the
 * progress bar shown while the prescription is fetched.
 */
public final class ConsultRowViews {
    public final View itemView;
    public ProgressBar progressBar;

    public ConsultRowViews(View itemView) {
        this.itemView = itemView;
    }
}
