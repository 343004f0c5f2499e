/*
 * Names the backend that an event is routed to; the name is fixed once the object is built.
 */
package app.transport;

/** Where a transport event goes: the name of the backend that sends it. */
public final class TransportContext {
    public final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }
}
