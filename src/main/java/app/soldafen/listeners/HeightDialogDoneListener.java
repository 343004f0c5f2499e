/*
 * Positive-button handler for the height dialog built by HeightDialogListener. It reads the feet
 * and inches pickers it was given and writes them as text into the activity's edt_height field.
 */
package app.soldafen.listeners;

import com.android.volley.VolleyLog;
import android.content.DialogInterface;
import android.widget.NumberPicker;

import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;


public final class HeightDialogDoneListener implements DialogInterface.OnClickListener {

    private final ScreeningActivity activity;
    private final NumberPicker feetPicker;
    private final NumberPicker inchesPicker;

    public HeightDialogDoneListener(ScreeningActivity activity, NumberPicker feetPicker, NumberPicker inchesPicker) {
        this.activity = activity;
        this.feetPicker = feetPicker;
        this.inchesPicker = inchesPicker;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        boolean debug = VolleyLog.DEBUG;
        StringBuilder sb = new StringBuilder();
        sb.append(feetPicker.getValue());
        sb.append(" ' ");
        sb.append(inchesPicker.getValue());
        sb.append("'");
        // The values are read at the moment Done is pressed, so the pickers' last positions are
        // used. The text is feet, an apostrophe and a space, then inches and two apostrophes. For
        // example, feet 5 and inches 7 give 5' 7''.
        activity.edt_height.setText(String.valueOf(feetPicker.getValue() + "' " + inchesPicker.getValue() + "''"));
    }
}
