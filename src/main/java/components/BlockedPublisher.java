/*
 * Publisher that rejects every event with an IllegalArgumentException naming that event, so
 * publishing through it always fails.
 */
package components;

import events.EventPublisher;

/**
 * The publisher handed to a component in place of the real one: every event is refused, since
 * the component declared none it may publish through this holder.
 */
public final class BlockedPublisher implements EventPublisher {
    @Override
    public void publish(Object event) {
        throw new IllegalArgumentException(String.format("Attempting to publish an undeclared event %s.", event));
    }
}
