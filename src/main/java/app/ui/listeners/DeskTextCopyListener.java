/*
 * Copies a TextView's current text to the clipboard on each click by calling
 * DeskActivity.copyToClipboard with the activity it was built with; each instance is tied to one
 * TextView.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.DoctorDesk.DeskActivity;

public final class DeskTextCopyListener implements View.OnClickListener {
    public final TextView textView;
    public final DeskActivity activity;

    public DeskTextCopyListener(DeskActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View v) {
        // Text is read at click time, so edits made after construction are copied.
        String textContent = textView.getText().toString();
        // Static call with the activity as the first argument.
        DeskActivity.copyToClipboard(activity, textContent);
    }
}
