/*
 * Receives AudioRecorder's outcomes: a start, the saved file path, or an exception's text.
 */
package audio;

public interface RecordingCallback {
    void onRecordingStarted();

    void onRecordingSaved(String filePath);

    void onRecordingError(String errorMessage);
}
