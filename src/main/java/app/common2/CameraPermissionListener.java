/*
 * Button handler that asks for permissions through PermissionFragment's static helper. If that
 * call throws any exception, a short toast asks the user to grant camera and storage access
 * instead of the app crashing.
 */
package app.common2;

import android.view.View;
import android.widget.Toast;

public final class
CameraPermissionListener implements View.OnClickListener {

    public final PermissionFragment fragment;

    public
    CameraPermissionListener(PermissionFragment permissionFragment) {
        this.fragment = permissionFragment;
    }

    @Override public
    void onClick(View v) {
        try {
            PermissionFragment.requestPermissions(fragment);
        }
        catch (Exception e) {
            Toast.makeText(fragment.getActivity(),
                           "Please grant camera and storage permissions.",
                           Toast.LENGTH_SHORT).show();
        }
    }
}
