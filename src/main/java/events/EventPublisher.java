/*
 * Single-method contract that takes any object as the event to publish.
 */
package events;

/** Publishes an event to the components that subscribe to its type. */
public interface EventPublisher {
    void publish(Object event);
}
