package app.prescription;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import v1.x1_2;

/**
 * Holds the title, tick button and row layout of a DiagnosisItem row in MultiTypeAdapter (viewType
 * 1).
 */
public final class InnerItemViewHolder extends x1_2 {
    public InnerItemViewHolder(View itemView) {
        super(itemView);
    }
    public TextView titleText;
    public ImageButton tickButton;
    public LinearLayout rowLayout;
}
