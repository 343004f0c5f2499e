/*
 * A smile rating callback whose kind picks the answer slot: kind 0 writes answer10, and every
 * other kind writes answer5. The level is stored as decimal text, so level 3 becomes "3", and a
 * reselection writes the same value again.
 */
package app.feedback;

import com.hsalf.smilerating.SmileRating;
import com.lanrano.aiimsgeneric.feedback.FeedbackActivity;

/** Stores the rating of question 10 (kind 0) or question 5 (kind 1). */
public final class RatingListener implements SmileRating.OnRatingSelectedListener {
    public final FeedbackActivity activity;
    public final int kind;

    public RatingListener(FeedbackActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onRatingSelected(int level, boolean reselected) {
        if (kind == 0) {
            activity.answers.answer10 = String.valueOf(level);
        } else {
            activity.answers.answer5 = String.valueOf(level);
        }
    }
}
