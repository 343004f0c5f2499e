/*
 * Keeps providers in maps keyed by DependencyKey and answers DependencyContainer lookups from
 * them. Single providers go in providers and set members in setProviders. A deferred request for a
 * key not yet registered waits in pendingHandlers until register hands over the provider. Every
 * map access holds the container's monitor, while provider.get() and deferred handlers resolved at
 * once run outside it.
 */
package components;

import inject.DeferredValue;
import inject.ValueProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

/**
 * The container that holds every registered provider. A key asked for before it is registered
 * gives null, or an empty set for set requests.
 */
public class RuntimeContainer implements DependencyContainer {
    private final Map<DependencyKey, ValueProvider> providers = new HashMap<>();
    private final Map<DependencyKey, Set<ValueProvider>> setProviders = new HashMap<>();
    /**
     * These are handlers waiting for a single provider. A key's list is removed on its first
     * register, so each handler is called at most once.
     */
    private final Map<DependencyKey, List<Consumer<ValueProvider>>> pendingHandlers = new HashMap<>();

    public synchronized void register(DependencyKey key, ValueProvider provider) {
        // Registering a key again replaces its provider for later lookups. Handlers that were
        // already called keep the provider they got.
        providers.put(key, provider);
        List<Consumer<ValueProvider>> pending = pendingHandlers.remove(key);
        if (pending != null) {
            for (Consumer<ValueProvider> waiting : pending) {
                // Waiting handlers run here while the monitor is still held, unlike handlers that
                // deferredFor resolves directly.
                waiting.accept(provider);
            }
        }
    }

    public synchronized void registerInSet(DependencyKey key, ValueProvider provider) {
        Set<ValueProvider> set = setProviders.get(key);
        if (set == null) {
            set = new HashSet<>();
            setProviders.put(key, set);
        }
        // The HashSet keeps one entry when the same provider is added twice under a key.
        set.add(provider);
    }

    @Override
    public Object instanceOf(Class<?> cls) {
        return instanceFor(DependencyKey.of(cls));
    }

    @Override
    public synchronized ValueProvider providerFor(DependencyKey key) {
        return providers.get(key);
    }

    @Override
    public ValueProvider providerOf(Class<?> cls) {
        return providerFor(DependencyKey.of(cls));
    }

    @Override
    public DeferredValue deferredFor(DependencyKey key) {
        return handler -> {
            ValueProvider provider;
            // The lookup and the enqueue share one lock with register. This stops a handler from
            // being queued after register has already drained the list and then never being
            // called.
            synchronized (this) {
                provider = providers.get(key);
                if (provider == null) {
                    pendingHandlers.computeIfAbsent(key, k -> new ArrayList<>()).add(handler::handle);
                    return;
                }
            }
            handler.handle(provider);
        };
    }

    @Override
    public Object instanceFor(DependencyKey key) {
        ValueProvider provider = providerFor(key);
        return provider == null ? null : provider.get();
    }

    @Override
    public Set<?> allInstances(DependencyKey key) {
        Set<ValueProvider> set;
        synchronized (this) {
            Set<ValueProvider> registered = setProviders.get(key);
            // The set is copied under the lock so that get() can run unlocked while other threads
            // register.
            set = registered == null ? Collections.<ValueProvider>emptySet() : new HashSet<>(registered);
        }
        Set<Object> values = new HashSet<>();
        for (ValueProvider provider : set) {
            // Values go into a HashSet, so two providers that return equal objects yield one
            // element.
            values.add(provider.get());
        }
        return Collections.unmodifiableSet(values);
    }

    @Override
    public ValueProvider allInstancesProvider(DependencyKey key) {
        // The provider calls allInstances on every get, so members registered later also appear.
        return () -> allInstances(key);
    }

    @Override
    public DeferredValue deferredOf(Class<?> cls) {
        return deferredFor(DependencyKey.of(cls));
    }
}
