/*
 * Runs when the Cancel button of a screening number dialog is pressed. It blanks one text field on
 * the activity, chosen by the index fixed at construction.
 */
package app.soldafen.listeners;

import com.android.volley.VolleyLog;
import android.content.DialogInterface;

import com.lanrano.aiimsgeneric.teleconsultency.ScreeningActivity;


/**
 * Cancel handler for the weight and height dialogs. caseIndex 0 clears edt_weight, and any other
 * value clears edt_height.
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
        // WeightDialogListener passes 0 and HeightDialogListener passes 1. Any index other than 0
        // falls to the default branch and is handled like height.
        switch (caseIndex) {
            case 0:
                // Setting empty text discards a value that an earlier Done had written, so
                // cancelling a reopened dialog also removes the previous entry.
                activity.edt_weight.setText("");
                boolean debug0 = VolleyLog.DEBUG;
                activity.edt_weight.getText().toString();
                break;
            default:
                activity.edt_height.setText("");
                boolean debug1 = VolleyLog.DEBUG;
                activity.edt_weight.getText().toString();
                break;
        }
    }
}
