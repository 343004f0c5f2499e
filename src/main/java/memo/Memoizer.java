package memo;

import app.di.DoubleCheck;

/** Wraps a provider so that its value is created once (the same wrapping TaskRunnable writes out by hand). */
public final class Memoizer {
    public static Object memoize(MemoizedProvider provider) {
        if (provider instanceof DoubleCheck) {
            return provider;
        }
        DoubleCheck doubleCheck = new DoubleCheck();
        doubleCheck.instance = DoubleCheck.UNINITIALIZED;
        doubleCheck.delegate = provider;
        return doubleCheck;
    }
}
