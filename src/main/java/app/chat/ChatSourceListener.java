/*
 * Single-method callback; the recording arrives already Base64-encoded as a String.
 */
package app.chat;

/**
 * Takes a recorded question, as Base64 audio, into the chat.
 */
public interface ChatSourceListener {
    void sendAudioRequest(String audio);
}
