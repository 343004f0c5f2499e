/*
 * Wraps one TextView fixed at construction and returns it from the textView override, so the base
 * class works on that view.
 */
package text;

import android.widget.TextView;

/** Holds the text view that a helper works on (kind 7 of app.callbacks2.ResponseHandler). */
public final class TextViewHelper extends app.emoji.EmojiHelperInternal {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }

    @Override
    public TextView textView() {
        return textView;
    }
}
