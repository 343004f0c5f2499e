package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.DoctorDesk.DeskActivity;

public final class DeskTextSendListenerB implements View.OnClickListener {
    public final DeskActivity activity;
    public final TextView textView;

    public DeskTextSendListenerB(DeskActivity activity, TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        // Read on every click, so the current text is copied, not an earlier value.
        String txt = textView.getText().toString();
        // Static method reached through the instance; same as calling
        // DeskActivity.copyToClipboard.
        activity.copyToClipboard(activity, txt);
    }
}
