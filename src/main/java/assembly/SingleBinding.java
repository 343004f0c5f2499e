/*
 * Answers every get with a new one-element Object array holding whatever first.get() returns at
 * that moment, so nothing is cached in this class; kind is only stored.
 */
package assembly;

import memo.MemoizedProvider;

/**
 * A binding of ObjectHolder's kind 9 graph. The module method that would build its value is not in
 * the tree (nothing builds that graph), so it hands on the values of the providers it depends on.
 */
public final class SingleBinding implements MemoizedProvider {
    private final MemoizedProvider first;
    public final int kind;

    public SingleBinding(MemoizedProvider first, int kind) {
        this.first = first;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Each call builds a fresh array, so two calls never return the same array even when first
        // gives the same value.
        return new Object[]{first.get()};
    }
}
