/*
 * Immutable carrier of one metadata event's scheme, value, duration, id and payload, stored as
 * passed.
 */
package app.messages;

/**
 * An in-stream metadata event: the scheme that names its format, an optional value, how long it
 * lasts in milliseconds, its id and the raw payload.
 */
public final class MetadataMessage {
    public final String scheme;
    public final String value;
    public final long durationMs;
    public final long id;
    public final byte[] payload;

    public MetadataMessage(String scheme, String value, long durationMs, long id, byte[] payload) {
        this.scheme = scheme;
        this.value = value;
        this.durationMs = durationMs;
        this.id = id;
        // The payload array is kept by reference, so later changes to it show through this
        // message.
        this.payload = payload;
    }
}
