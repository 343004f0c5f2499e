/*
 * Rotates the image on the document viewer's current tab by 90 degrees per click. It picks the
 * PhotoView attacher that matches selectedTab, which the tab listeners set.
 */
package app.soldafen.listeners;

import android.view.View;

import com.lanrano.aiimsgeneric.teleconsultency.ViewDocumentActivity;

import com.github.chrisbanes.photoview.PhotoViewAttacher;

public final class ViewDocumentSubmitListener implements View.OnClickListener {

    private final ViewDocumentActivity activity;

    public ViewDocumentSubmitListener(ViewDocumentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        PhotoViewAttacher uploader;
        switch (activity.selectedTab) {
            case 1:
                uploader = activity.firstUploader;
                break;
            case 2:
                uploader = activity.secondUploader;
                break;
            case 3:
                uploader = activity.thirdUploader;
                break;
            default:
                // If selectedTab holds any value outside 1 to 3, such as before any tab was
                // clicked, nothing rotates.
                return;
        }
        // setRotationBy adds to the current rotation, so four clicks bring the image back to where
        // it started.
        uploader.setRotationBy(90);
    }
}
