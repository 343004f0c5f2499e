/*
 * Provider whose get calls its three dependencies in the order first, second, third and returns
 * their values together.
 */
package graph;

import memo.MemoizedProvider;

/**
 * A binding of ObjectHolder's kind 9 graph. The module method that would build its value is not in
 * the tree (nothing builds that graph), so it hands on the values of the providers it depends on.
 */
public final class TripleBinding implements MemoizedProvider {
    private final MemoizedProvider first;
    private final MemoizedProvider second;
    private final MemoizedProvider third;

    public TripleBinding(MemoizedProvider first, MemoizedProvider second, MemoizedProvider third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public Object get() {
        // Builds a new three-element array on every call and caches nothing here; an exception
        // from one provider skips the rest.
        return new Object[]{first.get(), second.get(), third.get()};
    }
}
