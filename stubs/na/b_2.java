// Stand-in for React Native's ChoreographerCompat.FrameCallback (React Native is not served): told
// each frame's time in nanoseconds.
package na;

public abstract class b_2 {
    public abstract void a(long frameTimeNanos);
}
