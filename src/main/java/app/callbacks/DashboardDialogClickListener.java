/*
 * Runs when a dialog button is pressed. It turns on the dashboard's loading state, then starts the
 * fetch that its action string selects. Most actions call a DashboardActivity fetch method, while
 * "fetchDoseNames" queues a DashboardRequest directly.
 */
package app.callbacks;

import android.content.DialogInterface;

import com.example.aiims_rx_creation.activity.DashboardActivity;
import com.facebook.imageutils.c_2;

import app.data.ApiUrls;

public final class DashboardDialogClickListener implements DialogInterface.OnClickListener {

    public final DashboardActivity activity;

    public final String action;

    public DashboardDialogClickListener(DashboardActivity activity, String action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int NO_ITEM = DashboardActivity.NO_ITEM;
        activity.setLoading(true);
        // Action strings and method names do not match, for example "fetchDrugNames" calls
        // fetchAppointments. A string that matches no case starts no request.
        switch (action) {
            case "fetchData":
                activity.fetchPrescriptions();
            break;

            case "fetchFrequency":
                activity.fetchReferrals();
            break;

            case "fetchDrugNames":
                activity.fetchAppointments();
            break;

            case "fetchDoseNames":
                DashboardRequest dashboardRequest = new DashboardRequest(activity, ApiUrls.DRUG_DOSAGE_URL, new DoseListCallback(activity), new FrequencyCallback(activity), 1);
                c_2.A(activity).add(dashboardRequest);
                break;

            case "fetchTestNames":
                activity.fetchAllData();
                break;
        }
    }
}
