/*
 * A single-method interface, so it can be implemented with a lambda.
 */
package speech;

/** Receives the outcome of a speech transcription request when it fails: the message to show. */
public interface TranscriptionListener {
    void onError(String message);
}
