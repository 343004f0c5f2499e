// Stand-in for Fresco's AnimationInformation (module animated-base, not on the class path; shrunk
// u8.c_2): what an animation tells about its frames.
package u8;

public interface c_2 {
    /** The number of frames. */
    int a();

    /** How many times the animation plays; 0 plays it without end. */
    int b();

    /** How long frame frameNumber shows, in ms. */
    int g(int frameNumber);
}
