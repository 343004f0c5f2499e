/*
 * Records the start and end padding once, in the constructor, and works out the collapsed padding
 * from the current padding on each call.
 */
package widget;

import android.content.Context;

import com.google.android.material.button.MaterialButton;

/**
 * An extended floating action button (the shrinker's name): paddingStartValue and paddingEndValue
 * are its padding while extended; collapsed, it shows only its icon.
 */
public class ExtendedFloatingActionButton extends MaterialButton {
    public int paddingStartValue;
    public int paddingEndValue;

    public ExtendedFloatingActionButton(Context context) {
        super(context);
        // These are a snapshot only: later setPadding calls change the view's padding but not
        // these two fields.
        paddingStartValue = getPaddingStart();
        paddingEndValue = getPaddingEnd();
    }

    /** The padding on each side of the icon when collapsed: the smaller of start and end. */
    public int getCollapsedPadding() {
        // Reads the live padding, not the stored fields. Start 16 and end 20 give 16.
        return Math.min(getPaddingStart(), getPaddingEnd());
    }
}
