/*
 * Lookup contract for dependencies: direct instances, providers, deferred values and all members
 * of a set. Methods taking a Class wrap it in a DependencyKey, as RuntimeContainer does.
 */
package components;

import inject.DeferredValue;
import inject.ValueProvider;

import java.util.Set;

/** Answers a component's requests for its dependencies. */
public interface DependencyContainer {
    Object instanceOf(Class<?> cls);

    ValueProvider providerFor(DependencyKey key);

    ValueProvider providerOf(Class<?> cls);

    DeferredValue deferredFor(DependencyKey key);

    Object instanceFor(DependencyKey key);

    Set<?> allInstances(DependencyKey key);

    ValueProvider allInstancesProvider(DependencyKey key);

    DeferredValue deferredOf(Class<?> cls);
}
