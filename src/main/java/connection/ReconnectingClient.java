/*
 * Abstract client with a public connected flag beside connect(). Nothing here writes the flag.
 */
package connection;

/**
 * A client that DeferredTask case 11 reconnects when it is not connected; the check and the
 * connect run under the client's monitor.
 */
public abstract class ReconnectingClient {
    public boolean connected;

    /** Opens the connection; an implementation sets connected once it is up. */
    public abstract void connect();
}
