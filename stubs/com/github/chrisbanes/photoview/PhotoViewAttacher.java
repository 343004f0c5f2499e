// Stand-in for the PhotoView library (com.github.chrisbanes.photoview), which the registry does not
// serve: attaches to an ImageView and turns its picture by a given number of degrees.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public class PhotoViewAttacher {
    private final ImageView imageView;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
    }

    /** Brings the picture back to its base display (no extra turn), as after a new drawable. */
    public void update() {
        // Resets the view's own rotation; the library rebuilds its display matrix instead.
        imageView.setRotation(0f);
    }

    public void setRotationBy(float degrees) {
        imageView.setRotation((imageView.getRotation() + degrees) % 360f);
    }
}
