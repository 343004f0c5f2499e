/*
 * Records a smiley level into the feedback activity's answers as text. The kind given at
 * construction picks the slot, so one class serves two questions.
 */
package app.feedback;

import com.hsalf.smilerating.SmileRating;
import com.lanrano.aiimsgeneric.feedback.FeedbackActivity;

/** Stores the rating of question 2 (kind 0) or question 9 (kind 1). */
public final class RatingSelectListener4 implements SmileRating.OnRatingSelectedListener {
    public final FeedbackActivity activity;
    public final int kind;

    public RatingSelectListener4(FeedbackActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onRatingSelected(int level, boolean reselected) {
        // Any kind other than 0 writes answer9. A reselected smiley stores the same level again.
        if (kind == 0) {
            activity.answers.answer2 = String.valueOf(level);
        } else {
            activity.answers.answer9 = String.valueOf(level);
        }
    }
}
