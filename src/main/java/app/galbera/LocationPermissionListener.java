/*
 * Asks the user for the fine location permission when the bound view is clicked, using request
 * code 0, and the answer is delivered to the activity's permission result callback.
 */
package app.galbera;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

public final class LocationPermissionListener implements View.OnClickListener {
    public final Activity activity;

    public LocationPermissionListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Activity activity = this.activity;
        String[] requestedPermissions = {"android.permission.ACCESS_FINE_LOCATION"};
        ActivityCompat.requestPermissions(activity, requestedPermissions, 0);
    }
}
