/*
 * Opens a chooser over apps that return image content and sends the answer back to the edit screen
 * under PICK_IMAGE_REQUEST.
 */
package app.profile.listeners;

import android.content.Intent;
import android.view.View;

import com.norrodor.sovary.qrscanner.profile.EditAbhaProfileActivity;

/**
 * Photo button of the profile edit screen: lets the user pick an image; the screen's
 * onActivityResult (request code 101) shows it and keeps it as the new profile photo.
 */
public final class ImagePickClickListener implements View.OnClickListener {
    /**
     * The edit screen's onActivityResult must test for this same code to accept the picked photo.
     */
    public static final int PICK_IMAGE_REQUEST = 101;
    public final EditAbhaProfileActivity activity;

    public ImagePickClickListener(EditAbhaProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
        pick.setType("image/*");
        activity.startActivityForResult(Intent.createChooser(pick, "Select profile photo"), PICK_IMAGE_REQUEST);
    }
}
