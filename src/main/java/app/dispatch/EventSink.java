/*
 * A single-method callback that receives each Event; the implementer decides what delivery does.
 */
package app.dispatch;

/**
 * Takes events one at a time.
 */
public interface EventSink {
    void accept(Event event);
}
