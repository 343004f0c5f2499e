/*
 * Holds the socket holder of the packager connection so that reply code can reach the current
 * socket; the reference never changes after construction.
 */
package bb;

/**
 * The packager client whose requests are answered through app.response.ResponseHandler
 * (sendResult/sendError): controller holds the connection they are sent over.
 */
public final class PackagerClient {
    public final WebSocketHolder controller;

    public PackagerClient(WebSocketHolder controller) {
        this.controller = controller;
    }
}
