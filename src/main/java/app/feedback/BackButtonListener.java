/*
 * A click listener that dismisses its activity's dialog field. That dialog must be set before any
 * click, or the dismiss call throws NullPointerException.
 */
package app.feedback;

import android.view.View;

import com.lanrano.aiimsgeneric.feedback.ViewFeedback;

/** The back button of the question chart dialog: closes the dialog, back to the question list. */
public final class BackButtonListener implements View.OnClickListener {
    public final ViewFeedback activity;

    public BackButtonListener(ViewFeedback activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.dialog.dismiss();
    }
}
