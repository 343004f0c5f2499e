/*
 * Implementers supply only setRatingValue; the default onRatingSelected drops the reselected flag
 * and forwards level unchanged.
 */
package app.rating;

import com.hsalf.smilerating.SmileRating;

/**
 * A smile-rating listener that only wants the chosen level: the selection is passed on to
 * setRatingValue whether or not the same smiley was picked again.
 */
public interface RatingListener extends SmileRating.OnRatingSelectedListener {
    void setRatingValue(int ratingValue);

    @Override
    default void onRatingSelected(int level, boolean reselected) {
        setRatingValue(level);
    }
}
