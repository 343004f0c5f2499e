package components;

import events.EventPublisher;

import java.util.Set;

/**
 * The publisher handed to a component in place of the real one: an event whose type the
 * component declared is passed to the delegate, any other event is refused.
 */
public final class BlockedPublisher implements EventPublisher {
    private final Set<?> allowed;
    private final EventPublisher delegate;

    public BlockedPublisher(Set<?> allowed, EventPublisher delegate) {
        this.allowed = allowed;
        this.delegate = delegate;
    }

    @Override
    public void publish(Object event) {
        if (!allowed.contains(event.getClass())) {
            throw new IllegalArgumentException(String.format("Attempting to publish an undeclared event %s.", event));
        }
        delegate.publish(event);
    }
}
