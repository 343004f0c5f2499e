package app.soldafen.listeners;

import com.android.volley.VolleyLog;
import android.content.DialogInterface;

import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;


/**
 * Cancel handler for the weight and height dialogs. caseIndex 0 clears weightView, and any other
 * value clears heightView.
 */
public final class ScreeningClearFieldListener implements DialogInterface.OnClickListener {

    private final ScreeningActivity activity;
    private final int caseIndex;

    public ScreeningClearFieldListener(ScreeningActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // WeightDialogListener passes 0 and HeightDialogListener passes 1.
        switch (caseIndex) {
            case 0:
                activity.weightView.setText("");
                boolean debug0 = VolleyLog.DEBUG;
                activity.weightView.getText().toString();
                break;
            default:
                activity.heightView.setText("");
                boolean debug1 = VolleyLog.DEBUG;
                activity.weightView.getText().toString();
                break;
        }
    }
}
