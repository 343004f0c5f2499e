package app.visits;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import v1.x1_2;

/**
 * Fields stay null here; VisitAdapter fills them right after inflating the row.
 */
public final class VisitViewHolder extends x1_2 {
    public TextView departmentView;
    public TextView dateView;
    public TextView unitView;
    public TextView reasonView;
    public Button captureButton;
    public ImageButton circleButton;

    public VisitViewHolder(View itemView) {
        super(itemView);
    }
}
