/*
 * Combines two providers into one whose value is an array of their two values.
 */
package wiring;

import memo.MemoizedProvider;

/**
 * A binding of ObjectHolder's kind 9 graph. The module method that would build its value is not in
 * the tree (nothing builds that graph), so it hands on the values of the providers it depends on.
 */
public final class PairBinding implements MemoizedProvider {
    private final MemoizedProvider first;
    private final MemoizedProvider second;
    public final int kind;

    public PairBinding(MemoizedProvider first, MemoizedProvider second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public Object get() {
        // Each call asks first and then second again and returns a new two-element array with
        // first at index 0. Nothing is cached here, so two calls give different arrays.
        return new Object[]{first.get(), second.get()};
    }
}
