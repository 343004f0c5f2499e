// Stand-in for Fresco's CloseableAnimatedImage (module animated-base, not on the class path): a
// decoded animated image held as a CloseableImage; closing it lets the image go.
package app.anim.input;

import com.facebook.imagepipeline.image.CloseableImage;

public class ImageContainer extends CloseableImage {
    /** The decoded animation; null once closed. */
    public e9.d_2 imageRef;

    public ImageContainer(e9.d_2 imageRef) {
        this.imageRef = imageRef;
    }

    @Override
    public synchronized int getWidth() {
        return imageRef == null ? 0 : imageRef.a.a();
    }

    @Override
    public synchronized int getHeight() {
        return imageRef == null ? 0 : imageRef.a.b();
    }

    /** One ARGB_8888 frame's worth; the image reports no size of its own. */
    @Override
    public synchronized int getSizeInBytes() {
        return getWidth() * getHeight() * 4;
    }

    @Override
    public synchronized void close() {
        // CloseableAnimatedImage also disposes of the image result here; this stub only drops the
        // reference.
        imageRef = null;
    }

    @Override
    public synchronized boolean isClosed() {
        return imageRef == null;
    }
}
