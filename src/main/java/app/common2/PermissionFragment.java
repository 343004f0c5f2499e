/*
 * Asks, in one request, for camera and external-storage write access on a fragment's behalf; the
 * answer reaches that fragment's onRequestPermissionsResult with request code 100.
 */
package app.common2;

import android.Manifest;

import androidx.fragment.app.Fragment;

/**
 * A screen of the home that needs the camera and storage (scanning and uploading): its button asks
 * for both permissions through requestPermissions.
 */
public class PermissionFragment extends Fragment {
    /** Request code of the camera and storage permission request. */
    public static final int CAMERA_STORAGE_REQUEST = 100;

    /** Asks the user for the camera and storage permissions on behalf of the fragment. */
    public static void requestPermissions(PermissionFragment fragment) {
        // Both permissions go in one array, so a single callback reports both results.
        fragment.requestPermissions(new String[]{Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE}, CAMERA_STORAGE_REQUEST);
    }
}
