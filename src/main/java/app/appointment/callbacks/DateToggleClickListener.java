/*
 * Moves the highlight between two date options on the OPD slot screen and records which one is
 * chosen in an AtomicBoolean. Kind 0 selects firstView and sets the flag to false; any other kind
 * selects secondView and sets it to true. The flag is passed in, so every listener given the same
 * AtomicBoolean reads and writes one shared value.
 */
package app.appointment.callbacks;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanrano.aiimsgeneric.appointment.OPDAppointmentSlotSelectionActivity;
import com.lanrano.aiimsgorakhpur.R;

import androidx.core.content.ContextCompat;

import java.util.concurrent.atomic.AtomicBoolean;

public final class DateToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final OPDAppointmentSlotSelectionActivity activity;
    /**
     * false means firstView is chosen; true means secondView is chosen.
     */
    public final AtomicBoolean selected;
    public final TextView firstView;
    public final TextView secondView;

    public DateToggleClickListener(OPDAppointmentSlotSelectionActivity activity,AtomicBoolean selected ,TextView firstView, TextView secondView, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.selected = selected;
        this.firstView = firstView;
        this.secondView = secondView;
    }

    @Override
    public final void onClick(View view) {
        Button button = OPDAppointmentSlotSelectionActivity.placeholderButton;
        OPDAppointmentSlotSelectionActivity activity;
        switch (kind) {
            case 0: {
                 activity = this.activity;
                selected.set(false);
                // Both the background and the icon change. The chosen view gets the selected
                // background and a right-side drawable. The other view gets the default background
                // and loses all four compound drawables, including any on the left, top or bottom.
                firstView.setBackgroundResource(R.drawable.selected_date_bacground);
                secondView.setBackgroundResource(R.drawable.default_option);
                firstView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.drawable.right), null);
                secondView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            }
            default: {
                 activity = this.activity;
                selected.set(true);
                firstView.setBackgroundResource(R.drawable.default_option);
                secondView.setBackgroundResource(R.drawable.selected_date_bacground);
                secondView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity, R.drawable.right), null);
                firstView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                break;
            }
        }
    }
}
