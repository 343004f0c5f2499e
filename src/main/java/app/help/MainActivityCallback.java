/*
 * A one-method callback that takes the text to send.
 */
package app.help;

/**
 * The chat screen behind the queries sheet: a picked sample query is sent as a question.
 */
public interface MainActivityCallback {
    void sendMessage(String message);
}
