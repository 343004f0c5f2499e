package i2;

import java.util.ArrayList;
import java.util.List;

/**
 * A task completed once, with a result or an exception: a is the lock, b the completed flag, e the
 * exception; f() runs the completion listeners.
 */
public final class f_2 {
    public final Object a = new Object();
    public boolean b;
    public Exception e;
    public Object result;
    private final List<Runnable> listeners = new ArrayList<>();

    public void addListener(Runnable listener) {
        synchronized (a) {
            if (b) {
                listener.run();
            } else {
                listeners.add(listener);
            }
        }
    }

    /** Runs and forgets the completion listeners; called with the lock held. */
    public void f() {
        for (Runnable listener : listeners) {
            listener.run();
        }
        listeners.clear();
    }

    /** Completes the task with a result; false when it was already complete. */
    public boolean h(Object value) {
        synchronized (a) {
            if (b) {
                return false;
            }
            b = true;
            result = value;
            a.notifyAll();
            f();
            return true;
        }
    }
}
