/*
 * Closes the activity's reason dialog when a view is clicked, and every action value does the
 * same. The dialog is read from the activity at click time, so it must be assigned before this
 * listener can fire.
 */
package app.sysavan.ui;

import android.view.View;

import com.lanrano.aiimsgeneric.sysaVan.sysaVanDeptUnitList;

public final class DialogDismissClick implements View.OnClickListener {
    public final int action;
    public final sysaVanDeptUnitList activity;

    public DialogDismissClick(sysaVanDeptUnitList activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        sysaVanDeptUnitList activity = this.activity;
        switch (action) {
            case 0:
                activity.reasonDialog.dismiss();
                return;
            default:
                activity.reasonDialog.dismiss();
                return;
        }
    }
}
