// Stands in for Lottie's BaseKeyframeAnimation.AnimationListener (the app's shrunk copy of Lottie
// renamed it; Lottie 3.7's own class is not what its callers name): told when an animated value
// changes.
package keyframe;

public interface KeyframeTarget {
    void onValueChanged();
}
