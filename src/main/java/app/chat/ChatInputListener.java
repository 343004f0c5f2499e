/*
 * Single-method callback; implementers receive the message text exactly as given.
 */
package app.chat;

/**
 * Takes a typed or picked question into the chat.
 */
public interface ChatInputListener {
    void sendMessage(String message);
}
