/*
 * Wraps a text view's emoji handling. Each method casts the target of a ResponseHandler built
 * around the view to EmojiHelperInternal and forwards to it: enabling, all-caps, and rewriting the
 * input filter array. loadFromAttributes reads one boolean from the TEXT_VIEW styled attributes
 * and applies it through setEnabledState.
 */
package app.task;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;
import app.callbacks2.ResponseHandler;
import app.emoji.EmojiHelperInternal;
import app.res.Styleable;

public final class EmojiTextHelper {
    public final TextView textView;
    public final ResponseHandler helper;

    public EmojiTextHelper(TextView textView) {
        this.textView = textView;
        this.helper = new ResponseHandler(textView);
    }

    public final void loadFromAttributes(AttributeSet attributeSet, int i) {
        boolean booleanValue = true;
        Context context = this.textView.getContext();
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, Styleable.TEXT_VIEW, i, 0);
        try {
            // Attribute 14 is read only when it is present, so an unset attribute leaves emoji
            // handling enabled.
            if (obtainStyledAttributes.hasValue(14)) {
                booleanValue = obtainStyledAttributes.getBoolean(14, true);
            }
        } finally {
            // The array is recycled in finally, so it is released even if reading throws.
            obtainStyledAttributes.recycle();
        }
        setEnabledState(booleanValue);
    }

    public final InputFilter[] filterInputs(InputFilter[] inputFilterArr) {
        // Passes the current filters to the emoji helper and returns the array it gives back.
        return ((EmojiHelperInternal) this.helper.target).applyFilters(inputFilterArr);
    }

    public final void setEnabledState(boolean z) {
        ((EmojiHelperInternal) this.helper.target).handleEnabledState(z);
    }

    public final void setAllCaps(boolean z) {
        ((EmojiHelperInternal) this.helper.target).handleAllCaps(z);
    }
}
