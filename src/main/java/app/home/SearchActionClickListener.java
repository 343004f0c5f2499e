/*
 * Handles the home screen's two search actions, chosen by action. 0 saves the typed CR number into
 * the fragment's session store and loads the dashboard. Any other value opens the QR scanner after
 * a camera permission check.
 */
package app.home;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import app.profile.listeners.PrefsUtil;

import com.example.aiims_rx_creation.util.qrscanner.SimpleScannerActivity;

public final class SearchActionClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment owner;

    public SearchActionClickListener(HomeFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        int i = action;
        HomeFragment fragment = owner;
        switch (i) {
            case 0:
                String s = ((EditText) fragment.get_binding().inputField).getText().toString();
                // An empty field only shows a toast, and nothing is stored.
                if (s.isEmpty()) {
                    Toast.makeText(fragment.requireContext(), "Please enter CR Number", Toast.LENGTH_SHORT).show();
                } else {
                    PrefsUtil.putString(fragment.sessionStore.prefs, "crno", s);
                    // The CR number is written and the store updated before loadDashboard runs.
                    fragment.sessionStore.update();
                    fragment.loadDashboard();
                }
                return;
            default:
                // Check camera permission
                if (ContextCompat.checkSelfPermission(fragment.requireContext(), android.Manifest.permission.CAMERA) != 0) {
                    String[] perms = {android.Manifest.permission.CAMERA};
                    // Show camera permission dialog
                    ActivityCompat.requestPermissions(fragment.requireActivity(), perms, 1);
                } else {
                    Intent intent = new Intent(fragment.requireActivity(), SimpleScannerActivity.class);
                    fragment.getResultLauncher().launch(intent);
                }
        }
    }
}
