// Stand-in for a part of the Giphy SDK (not served): the listener a GifView gives its pipeline
// handle; the app calls none of its methods.
package listeners;

public interface PipelineListener {
}
