/*
 * Pairs an event's name and payload bytes with a metadata map that starts empty and is filled in
 * after construction.
 */
package app.transport;

import java.util.HashMap;
import java.util.Map;

/** One event to send, with the metadata that backends add to it. */
public final class TransportEvent {
    public final String name;
    public final byte[] payload;
    public final Map<String, String> metadata = new HashMap<>();

    public TransportEvent(String name, byte[] payload) {
        this.name = name;
        this.payload = payload;
    }
}
