/*
 * Writes each selected level into answer6 of the activity's shared answers as decimal text. The
 * latest choice, a reselection included, replaces the one before it.
 */
package app.feedback;

import com.hsalf.smilerating.SmileRating;
import com.lanrano.aiimsgeneric.feedback.FeedbackActivity;

/** Stores the rating of question 6. */
public final class RatingSelectListener1 implements SmileRating.OnRatingSelectedListener {
    public final FeedbackActivity activity;

    public RatingSelectListener1(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRatingSelected(int level, boolean reselected) {
        activity.answers.answer6 = String.valueOf(level);
    }
}
