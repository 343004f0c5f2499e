// Stand-in for the Google auth service's binder interface as Play services names it (zze; the
// play-services-auth library is not served). No Google account service runs here: zzb wraps a
// binder whose calls find no service and return null.
package com.google.android.gms.internal.auth;

import android.os.Bundle;
import android.os.IBinder;

public final class zze {
    public final IBinder binder;

    private zze(IBinder binder) {
        this.binder = binder;
    }

    /** The service behind binder. */
    public static zze zzb(IBinder binder) {
        return new zze(binder);
    }

    /** Asks the service to clear a token; null means the service did not answer. */
    public Bundle zzd(String token, Bundle extras) {
        // Always null; the real proxy forwards the call over the binder.
        return null;
    }
}
