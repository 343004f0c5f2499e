/*
 * Value-change callback attached to the screening pickers, tagged with a mode number:
 * WeightDialogListener passes 0, and HeightDialogListener passes 1 for feet and 2 for inches.
 */
package app.soldafen.listeners;

import com.android.volley.VolleyLog;
import android.widget.NumberPicker;


public final class PickerValueChangeListener implements NumberPicker.OnValueChangeListener {

    private final int mode;

    public PickerValueChangeListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        boolean debug = VolleyLog.DEBUG;
        picker.getValue();
    }
}
