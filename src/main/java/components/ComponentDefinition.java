/*
 * Pairs a component's declared dependencies with the event classes it publishes, exposing both
 * only as read-only sets.
 */
package components;

import java.util.Collections;
import java.util.Set;

/** A component: the dependencies it declares and the event types it publishes. */
public final class ComponentDefinition {
    public final Set<Dependency> dependencies;
    public final Set<Class<?>> publishedEvents;

    public ComponentDefinition(Set<Dependency> dependencies, Set<Class<?>> publishedEvents) {
        // unmodifiableSet wraps rather than copies, so later changes to the caller's set still
        // show here. A null set throws NullPointerException.
        this.dependencies = Collections.unmodifiableSet(dependencies);
        this.publishedEvents = Collections.unmodifiableSet(publishedEvents);
    }
}
