// Stand-in for the FIDO2 client of Google Play services (play-services-fido is not served; the
// shrinker named it zzp): getService gives the connected service, and fails while the client is
// not connected.
package com.google.android.gms.internal.fido;

import android.os.DeadObjectException;

public class zzp {
    private zzs service;

    public void onConnected(zzs service) {
        this.service = service;
    }

    public zzs getService() throws DeadObjectException {
        if (service == null) {
            throw new DeadObjectException();
        }
        return service;
    }
}
