/*
 * Passes one dependency's value on: each get calls first.get() and returns the result in a new
 * single-element Object array, without memoizing it in this class.
 */
package chain;

import memo.MemoizedProvider;

/**
 * A binding of ObjectHolder's kind 9 graph. The module method that would build its value is not in
 * the tree (nothing builds that graph), so it hands on the values of the providers it depends on.
 */
public final class ChainBinding implements MemoizedProvider {
    private final MemoizedProvider first;

    public ChainBinding(MemoizedProvider first) {
        this.first = first;
    }

    @Override
    public Object get() {
        return new Object[]{first.get()};
    }
}
