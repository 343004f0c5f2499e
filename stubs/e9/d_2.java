// Stand-in for Fresco's AnimatedImageResult (module animated-base, not on the class path; shrunk e9.d_2).
package e9;

/** A decoded animated image; a is the image. */
public class d_2 {
    public final c_2 a;

    public d_2(c_2 image) {
        this.a = image;
    }
}
