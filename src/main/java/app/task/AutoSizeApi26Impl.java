package app.task;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Adds onScrolled forwarding to the line-height setter and keeps its own reference to the same text view.
 */
public final class AutoSizeApi26Impl extends AutoSizeApi16Impl {
    public final AppCompatTextView textView2;
    public AutoSizeApi26Impl(AppCompatTextView textView) {
        super(textView);
        this.textView2 = textView;
    }
    @Override
    public final void onScrolled(int i, float f) {
        this.textView2.setLineHeight(i, f);
    }
}
