package app.soldafen.listeners;

import android.widget.NumberPicker;

import e3.x_2;

public final class PickerValueChangeListener implements NumberPicker.OnValueChangeListener {

    private final int mode;

    /**
     * Callers pass mode 0 for weight, 1 for feet and 2 for inches.
     */
    public PickerValueChangeListener(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        boolean debug = x_2.a;
        picker.getValue();
    }
}
