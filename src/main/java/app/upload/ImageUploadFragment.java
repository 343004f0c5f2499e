/*
 * A fragment that keeps its buttons, status label and picked image in public fields, so upload
 * handlers outside it can update them directly.
 */
package app.upload;

import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * An image upload screen: pick from the gallery or take a photo, then upload it. The upload's
 * reply (SessionHandler and MultiTypeHandler, kind 9) re-enables the buttons and shows the
 * outcome in statusText.
 */
public final class ImageUploadFragment extends Fragment {
    public Button cameraButton, galleryButton, uploadButton;
    public TextView statusText;
    /** The picked image, base64; null until one is picked. */
    public String imageData;

    /** The picked image was sent: the next upload needs a new pick. */
    public void onUploadSuccess() {
        // Clearing the image makes a later upload find nothing until the user picks again.
        imageData = null;
    }
}
