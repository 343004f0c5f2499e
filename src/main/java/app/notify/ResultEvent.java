/*
 * Immutable name and payload; the payload is an untyped Object, so a sink must cast it to what it
 * expects.
 */
package app.notify;

/**
 * An event delivered to a result sink: its name and payload.
 */
public final class ResultEvent {
    public final String name;
    public final Object payload;

    public ResultEvent(String name, Object payload) {
        this.name = name;
        this.payload = payload;
    }
}
