package app.sysavan.ui;

import android.Manifest;
import android.app.Activity;
import android.view.View;

/**
 * Asks only for fine location. The array has no coarse entry, and 0 is passed with it.
 */
public final class LocationPermissionClickListener2 implements View.OnClickListener {

    public final Activity activity;

    public LocationPermissionClickListener2(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};
        app.callback.PermissionCompat.requestPermissions(activity, permissions, 0);
    }
}
