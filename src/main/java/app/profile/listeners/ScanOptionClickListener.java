/*
 * Builds a two-item chooser dialog on each click. Item 0 starts a QR-only camera scan through
 * IntentIntegrator, and the other item opens the system image picker. Both answers reach the
 * profile activity's onActivityResult, which tells them apart by request code.
 */
package app.profile.listeners;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.google.zxing.integration.android.IntentIntegrator;
import com.norrodor.sovary.qrscanner.profile.ProfileActivity;

/**
 * "Scan QR" on the ABHA profile: asks whether to scan the counter's QR code with the camera (the
 * ZXing scan intent, answered with request code 49374) or to read it from a gallery image
 * (request code 1). ProfileActivity.onActivityResult takes both answers.
 */
public final class ScanOptionClickListener implements View.OnClickListener {
    /**
     * Must differ from IntentIntegrator's own request code, or onActivityResult could not tell a
     * gallery image from a camera scan.
     */
    public static final int GALLERY_REQUEST = 1;
    public final ProfileActivity activity;

    public ScanOptionClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        new AlertDialog.Builder(activity)
                .setTitle("Share profile with the hospital")
                .setItems(new CharSequence[]{"Scan QR code", "Choose QR image from gallery"}, (dialog, which) -> {
                    if (which == 0) {
                        IntentIntegrator integrator = new IntentIntegrator(activity);
                        integrator.setDesiredBarcodeFormats(IntentIntegrator.QR_CODE);
                        integrator.setPrompt("Scan the QR code at the counter");
                        // The scan makes no sound; the prompt text guides the user.
                        integrator.setBeepEnabled(false);
                        integrator.initiateScan();
                    } else {
                        Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        activity.startActivityForResult(pick, GALLERY_REQUEST);
                    }
                })
                .show();
    }
}
