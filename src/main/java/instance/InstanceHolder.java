package instance;

import memo.MemoizedProvider;

/** Provides the one instance it was given: the module at the root of ObjectHolder's kind 9 graph. */
public final class InstanceHolder implements MemoizedProvider {
    private final Object instance;

    public InstanceHolder(Object instance) {
        this.instance = instance;
    }

    @Override
    public Object get() {
        return instance;
    }
}
