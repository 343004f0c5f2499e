package app.task;

import androidx.appcompat.widget.AppCompatTextView;
import app.callbacks2.ResponseHandler;

/**
 * Passes onItemRemoved and onCountChanged to the text view's first- and last-baseline setters, on the
 * wrapped view. The base receives kind 3.
 */
public class AutoSizeApi16Impl extends ResponseHandler {
    public final AppCompatTextView textView;

    public AutoSizeApi16Impl(AppCompatTextView textView) {
        super(textView, 3);
        this.textView = textView;
    }

    @Override
    public final void onItemRemoved(int i) {
        this.textView.setFirstBaselineToTopHeight(i);
    }

    @Override
    public final void onCountChanged(int i) {
        this.textView.setLastBaselineToBottomHeight(i);
    }
}
