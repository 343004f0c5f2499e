/*
 * Handles a tap on a department row. The tapped unit is stored on the sysaVanDeptUnitList, then
 * location permission decides the next step. Without fine or coarse permission, a dialog offers to
 * grant or deny, with both buttons handled by DialogActionClick. With either permission, the
 * activity switches to its loading view and starts its location helper.
 */
package app.sysavan.ui;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.lanrano.aiimsgeneric.sysaVan.sysaVanDeptUnitList;

import java.util.Calendar;

import app.response.AppConstants;

public final class LocationClickListener implements View.OnClickListener {

    public final sysaVanDeptUnitList host;
    public final RequestParams department;

    public LocationClickListener(sysaVanDeptUnitList host, RequestParams department) {
        this.host = host;
        this.department = department;
    }

    @Override
    public void onClick(View view) {

        Calendar calendar = Calendar.getInstance();

        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);

        Integer appCode = AppConstants.appCode;

        sysaVanDeptUnitList activity = (sysaVanDeptUnitList) host;
        // The selection is saved before the permission check, so it is in place whichever path
        // follows.
        activity.selectedUnit = department;

        int fineLocationPermission = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_FINE_LOCATION);
        int coarseLocationPermission = ContextCompat.checkSelfPermission(activity, android.Manifest.permission.ACCESS_COARSE_LOCATION);

        boolean hasFineLocation = fineLocationPermission == PackageManager.PERMISSION_GRANTED;
        boolean hasCoarseLocation = coarseLocationPermission == PackageManager.PERMISSION_GRANTED;

        // Either permission alone is enough to go on.
        if (!hasFineLocation && !hasCoarseLocation) {

            AlertDialog.Builder builder = new AlertDialog.Builder(activity);

            builder.setTitle("Location permission");
            builder.setMessage("Please grant Location permission for use this functionality");

            // The two buttons are told apart by the kind passed to DialogActionClick: 3 for grant
            // and 4 for deny.
            builder.setPositiveButton("Grant Permission", new DialogActionClick(activity, 3));
            builder.setNegativeButton("Denied", new DialogActionClick(activity, 4));

            builder.show();

        } else {

            // Content is made invisible, not gone, so it keeps its space in the layout while
            // loading shows.
            activity.loadingView.setVisibility(View.VISIBLE);
            activity.contentView.setVisibility(View.INVISIBLE);

            androidx.emoji2.text.u_2 locationProvider = activity.locationHelper;

            // The helper is created on first use and kept on the activity, with a() run right
            // away; later taps call a() again only while the helper's a flag is false.
            if (locationProvider == null) {
                activity.locationHelper = new androidx.emoji2.text.u_2(activity, activity);
                activity.locationHelper.a();
            } else if (!locationProvider.a) {
                locationProvider.a();
            }
        }
    }
}
