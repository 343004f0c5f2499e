/*
 * decorate returns the event to store, which may be a different object from the one passed in.
 */
package app.backend;

import app.transport.TransportEvent;

/** A backend that sends events; it adds its own metadata before an event is stored. */
public interface TransportBackend {
    TransportEvent decorate(TransportEvent event);
}
