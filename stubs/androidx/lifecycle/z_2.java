// Stand-in for androidx.lifecycle's LiveData as the shrinker renamed it (z_2): a = data lock, f = pending value, k = "no value pending", j = setValue.
package androidx.lifecycle;

/**
 * A LiveData whose value can be handed over from any thread: the value waits in f under the lock
 * a until the main thread takes it and sets it with j.
 */
public class z_2<T> extends LiveData<T> {
    public static final Object k = new Object();

    public final Object a = new Object();
    public volatile Object f = k;

    @SuppressWarnings("unchecked")
    public void j(Object value) {
        setValue((T) value);
    }
}
