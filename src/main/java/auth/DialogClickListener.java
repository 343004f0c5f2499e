/*
 * A single call made against a bound service's binder, returning the call's answer or throwing.
 */
package auth;

import android.os.IBinder;

/**
 * Makes one call on a bound service and returns its answer; failures surface as exceptions.
 */
public interface DialogClickListener {
    Object invokeService(IBinder binder) throws Exception;
}
