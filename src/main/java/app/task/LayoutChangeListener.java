/*
 * onLayoutChange always treats target as the chat activity, whatever mode holds.
 */
package app.task;

import android.view.View;

import com.example.imeddeskchatbot.iMedDeskMainActivity;

/**
 * mode 1: when the chat list of iMedDeskMainActivity gets shorter (the keyboard opened), it
 * scrolls back to the last message so that it stays in sight.
 */
public final class LayoutChangeListener implements View.OnLayoutChangeListener {
    public final Object target;
    public final int mode;

    public LayoutChangeListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        iMedDeskMainActivity activity = (iMedDeskMainActivity) target;
        // Only a bottom edge that moved up counts, for example from 1800 to 1100. Growth, or an
        // empty message list, does nothing, and the empty check keeps size() - 1 in range.
        if (bottom < oldBottom && !activity.messages.isEmpty()) {
            final int last = activity.messages.size() - 1;
            // Posting defers the scroll until after this layout pass, when the new height applies;
            // last is captured now.
            activity.chatRecycler.post(() -> activity.chatRecycler.scrollToPosition(last));
        }
    }
}
