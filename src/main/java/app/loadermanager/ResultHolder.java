/*
 * postValueRunnable swaps pendingData back to z_2.k under dataLock, so each run delivers whatever
 * was waiting at that moment and leaves the slot empty.
 */
package app.loadermanager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.z_2;

/**
 * Holds a loader's latest result for its observers. A result from another thread waits in
 * pendingData (z_2.k: none waiting) until postValueRunnable sets it on the main thread.
 */
public class ResultHolder extends MutableLiveData<Object> {
    public final Object dataLock = new Object();
    public volatile Object pendingData = z_2.k;

    public final Runnable postValueRunnable = () -> {
        Object value;
        synchronized (dataLock) {
            value = pendingData;
            pendingData = z_2.k;
        }
        // setValue is called after the lock is released, so observers run without holding
        // dataLock.
        setValue(value);
    };

    @Override
    public void setValue(Object value) {
        super.setValue(value);
    }
}
