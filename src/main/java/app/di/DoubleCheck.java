/*
 * Caches the first object a delegate Provider returns and hands that same object to later get()
 * calls, using double-checked locking on the volatile instance field. The delegate must be set
 * before the first get() and is dropped once a value is stored.
 */
package app.di;

import javax.inject.Provider;

public final class DoubleCheck implements memo.MemoizedProvider {
    /**
     * Identity sentinel for an empty cache, so a delegate that returns null still counts as a
     * stored value.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider delegate;
    public volatile Object instance;

    @Override
    public final Object get() {
        Object instance = this.instance;
        Object newInstance = UNINITIALIZED;

        if (instance == newInstance) {
            synchronized (this) {
                instance = this.instance;
                if (instance == newInstance) {
                    // If this throws, instance stays UNINITIALIZED and delegate is kept, so the
                    // next get() tries again.
                    instance = this.delegate.get();
                    Object instance1 = this.instance;
                    // A re-entrant get() from inside the delegate may already have stored a value;
                    // only that identical object is accepted.
                    boolean equals = instance1 == newInstance || instance1 == instance;
                    if (!equals) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + instance1 + " & " + instance + ". This is likely due to a circular dependency.");
                    } else {
                        this.instance = instance;
                        this.delegate = null;
                    }
                }
            }
        }

        return instance;
    }
}
