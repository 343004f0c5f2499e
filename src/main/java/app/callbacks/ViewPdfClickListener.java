/*
 * Serves two buttons of the PDF viewer. Kind 0 finishes the viewer, first opening
 * DashboardActivity with fetchAllData false when the viewer's mode is "CreateRx" in any letter
 * case. Any other kind shares the file at pdfPath once storage read permission is granted, and
 * asks for permissions instead when it is not.
 */
package app.callbacks;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lanrano.aiimsgorakhpur.R;
import com.example.aiims_rx_creation.activity.DashboardActivity;
import com.example.aiims_rx_creation.activity.ViewPdfActivityDrDesk;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class ViewPdfClickListener implements View.OnClickListener {
    // 0 closes the viewer, any other value shares the PDF
    public final int kind;
    public final com.example.aiims_rx_creation.activity.ViewPdfActivityDrDesk viewPdfActivity;

    public ViewPdfClickListener(com.example.aiims_rx_creation.activity.ViewPdfActivityDrDesk viewPdfActivity, int i) {
        this.kind = i;
        this.viewPdfActivity = viewPdfActivity;
    }

    @Override
    public final void onClick(View view) {
        ViewPdfActivityDrDesk viewPdfActivity2 = this.viewPdfActivity;
        switch (this.kind) {
            case 0:
                String str = viewPdfActivity2.mode;
                // A null mode, or any mode other than CreateRx, skips the dashboard and only
                // finishes.
                if (str != null && str.equalsIgnoreCase("CreateRx")) {
                    Intent createDashboardIntent = new Intent(viewPdfActivity2, DashboardActivity.class);
                    createDashboardIntent.setFlags(268468224);
                    createDashboardIntent.putExtra("fetchAllData", false);
                    viewPdfActivity2.startActivity(createDashboardIntent);
                }
                viewPdfActivity2.finish();
                return;
            default:
                int i = ViewPdfActivityDrDesk.requestCode;
                viewPdfActivity2.getClass();
                try {
                    // A null or empty pdfPath shows the share_file string as a toast and shares
                    // nothing.
                    if (viewPdfActivity2.pdfPath != null && !viewPdfActivity2.pdfPath.isEmpty()) {
                        String str2 = viewPdfActivity2.pdfPath;
                        // checkSelfPermission returns 0 when the permission is granted. When it is
                        // not, this tap only asks for four permissions with request code 1 and
                        // does not share.
                        if (ContextCompat.checkSelfPermission(viewPdfActivity2, Manifest.permission.READ_EXTERNAL_STORAGE) != 0) {
                            ActivityCompat.requestPermissions(viewPdfActivity2, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_SMS}, 1);
                        } else {
                            viewPdfActivity2.sharePdf(str2);
                        }
                        return;
                    }
                    Toast.makeText(viewPdfActivity2, R.string.share_file, 0).show();
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
