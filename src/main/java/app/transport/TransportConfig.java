/*
 * Wraps the earlier set-up object given to TransportFactory.create; the field keeps it exactly as
 * passed, null included.
 */
package app.transport;

/**
 * What a stream was set up with before (the shrinker's name): a parser created with it can keep
 * the parts that did not change. Null asks for a fresh set-up.
 */
public final class TransportConfig {
    public final Object previous;

    public TransportConfig(Object previous) {
        this.previous = previous;
    }
}
