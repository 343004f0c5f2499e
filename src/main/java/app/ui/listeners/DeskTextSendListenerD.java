package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.DoctorDesk.DeskActivity;

public final class DeskTextSendListenerD implements View.OnClickListener {

    public final TextView textView;
    public final DeskActivity activity;

    public DeskTextSendListenerD(DeskActivity activity,TextView textView) {
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        // Read when clicked, so text changed after construction is what gets copied.
        String text = textView.getText().toString();
        // Static call with the activity as the first argument.
        DeskActivity.copyToClipboard(activity, text);
    }
}
