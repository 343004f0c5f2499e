// Stand-in for the SmileRating library (com.hsalf.smilerating), which the registry does not serve:
// a view holding five smileys (0 to 4) with a name each; selecting one tells the listener its
// level, 1 to 5.
package com.hsalf.smilerating;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws nothing: the library paints the five faces and names, this view stays blank.
 */
public class SmileRating extends View {
    public interface OnRatingSelectedListener {
        void onRatingSelected(int level, boolean reselected);
    }

    private final String[] names = new String[5];
    private int selectedSmile = -1;
    private OnRatingSelectedListener ratingSelectedListener;

    public SmileRating(Context context) {
        super(context);
    }

    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SmileRating(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setNameForSmile(int smile, String title) {
        names[smile] = title;
        invalidate();
    }

    public String getSmileName(int smile) {
        return names[smile];
    }

    public void setOnRatingSelectedListener(OnRatingSelectedListener listener) {
        this.ratingSelectedListener = listener;
    }

    /** Selects a smiley (0 to 4) as a tap would, and reports its level (1 to 5). */
    public void setSelectedSmile(int smile) {
        boolean reselected = smile == selectedSmile;
        selectedSmile = smile;
        invalidate();
        if (ratingSelectedListener != null) {
            ratingSelectedListener.onRatingSelected(smile + 1, reselected);
        }
    }

    public int getRating() {
        return selectedSmile + 1;
    }
}
