/*
 * One click listener class serves two controls of the investigation list screen, chosen by the
 * mode fixed at construction. Each click in mode 0 builds a fresh PopupMenu from filter_menu and
 * leaves item handling to FilterMenuItemClickListener with the same activity.
 */
package app.callbacks;

import android.view.View;
import android.widget.PopupMenu;

import com.lanrano.aiimsgorakhpur.R;
import com.example.aiims_rx_creation.activity.ViewMoreInvestigationActivity;

/**
 * Mode 0 opens the sort popup, anchored on the clicked view. Any other mode closes this screen.
 */
public final class ViewMoreInvestigationClickListener implements View.OnClickListener {
    public final int mode;
    public final ViewMoreInvestigationActivity activity;

    public ViewMoreInvestigationClickListener(ViewMoreInvestigationActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int clickIndex = this.mode;
        ViewMoreInvestigationActivity viewMoreInvestigationActivity = this.activity;
        switch (clickIndex) {
            case 0:
                int sortOrder = ViewMoreInvestigationActivity.DEFAULT_SORT_ORDER;
                viewMoreInvestigationActivity.getClass();
                // The popup's item clicks go to FilterMenuItemClickListener, which re-sorts the
                // activity's reportList in place.
                PopupMenu popupMenu = new PopupMenu(viewMoreInvestigationActivity, view);
                // The menu is inflated into the popup's own Menu, so its items exist before the
                // listener is attached and the popup is shown.
                popupMenu.getMenuInflater().inflate(R.menu.filter_menu, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new FilterMenuItemClickListener(viewMoreInvestigationActivity));
                // A new popup is made on every click; no earlier one is kept or dismissed here.
                popupMenu.show();
                return;
            default:
                int order = ViewMoreInvestigationActivity.DEFAULT_SORT_ORDER;
                // Every mode other than 0, not only 1, reaches this branch and finishes the
                // activity.
                viewMoreInvestigationActivity.finish();
                return;
        }
    }
}
