/*
 * Holds one visit row's views. The constructor sets none of them, so each field stays null until
 * VisitAdapter.onCreateViewHolder assigns it right after construction.
 */
package app.visits;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;


public final class VisitViewHolder extends RecyclerView.ViewHolder {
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
