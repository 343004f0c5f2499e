/*
 * Shows a cancelable dialog with the item's status as its message, built on the adapter's context;
 * its OK button gets a FinishOnClickListener that holds this listener and the code 8.
 */
package app.discharge;

import android.app.AlertDialog;
import android.view.View;

import app.clinic.ui.RecordListAdapter;
import app.dialog.FinishOnClickListener;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final DischargeSummaryItem item;
    public final RecordListAdapter activity;

    public ConfirmDialogClickListener(RecordListAdapter activity, DischargeSummaryItem item) {
        this.activity = activity;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity.context);
        builder.setMessage(item.status);
        // Because the dialog is cancelable, back or a tap outside closes it without the OK
        // listener running.
        builder.setCancelable(true);
        builder.setPositiveButton("OK", new FinishOnClickListener(this, 8));
        builder.create().show();
    }
}
