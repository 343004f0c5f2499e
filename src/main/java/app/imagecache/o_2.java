/*
 * Implementers handle only the level. The default ignores reselected, so picking the same smiley
 * again calls onOptionClick again with the same level.
 */
package app.imagecache;

import com.hsalf.smilerating.SmileRating;

/**
 * A smile-rating listener that only wants the chosen level, passed on to onOptionClick whether or
 * not the same smiley was picked again.
 */
public interface o_2 extends SmileRating.OnRatingSelectedListener {
    void onOptionClick(int option);

    @Override
    default void onRatingSelected(int level, boolean reselected) {
        onOptionClick(level);
    }
}
