/*
 * A single mutable socket field that callers must null-check before sending.
 */
package bb;

import okhttp3.WebSocket;

/**
 * The packager connection's socket holder (React Native's reconnecting web socket): webSocket is
 * the open socket, or null while disconnected. Senders lock on this object.
 */
public final class WebSocketHolder {
    public WebSocket webSocket;
}
