/*
 * Click handler that asks the system for fine location permission on behalf of the activity
 * supplied at construction.
 */
package app.sysavan.ui;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

public final class LocationPermissionClickListener implements View.OnClickListener {
  public final Activity activity;

  public LocationPermissionClickListener(Activity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    String[] permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION"};
    // The grant or denial comes back to the activity's permission-result callback under request
    // code 0.
    ActivityCompat.requestPermissions(activity, permissions, 0);
  }
}
