// Stand-in for Fresco's AnimatedImageResult (module animated-base, not on the class path; the
// shrinker moved it to this package): a decoded animated image and the frame to show first.
package animatedimage;

public class AnimatedImageData {
    public final Object image;
    public final int frameForPreview;

    public AnimatedImageData(Object image, int frameForPreview) {
        this.image = image;
        this.frameForPreview = frameForPreview;
    }
}
