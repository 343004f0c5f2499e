/*
 * Holds an attribute table for obtainStyledAttributes. The returned TypedArray is indexed by
 * position in this array, so the order of entries is part of the contract with its readers.
 */
package app.res;

import com.lanrano.aiimsgorakhpur.R;

/**
 * Attribute sets read by the text helpers, in AppCompat's order for AppCompatTextView (names
 * sorted), up to emojiCompatEnabled at index 14.
 */
public final class Styleable {
    /**
     * Reordering or inserting shifts every later index. textAppearance sits at 0 and
     * autoSizeTextType at 5, and a new entry before them would make readers pick up the wrong
     * attribute.
     */
    public static final int[] TEXT_VIEW = {
        android.R.attr.textAppearance,
        R.attr.autoSizeMaxTextSize,
        R.attr.autoSizeMinTextSize,
        R.attr.autoSizePresetSizes,
        R.attr.autoSizeStepGranularity,
        R.attr.autoSizeTextType,
        R.attr.drawableBottomCompat,
        R.attr.drawableEndCompat,
        R.attr.drawableLeftCompat,
        R.attr.drawableRightCompat,
        R.attr.drawableStartCompat,
        R.attr.drawableTint,
        R.attr.drawableTintMode,
        R.attr.drawableTopCompat,
        R.attr.emojiCompatEnabled,
    };

    /**
     * Private constructor: the class is never instantiated, and only its static table is used.
     */
    private Styleable() {
    }
}
