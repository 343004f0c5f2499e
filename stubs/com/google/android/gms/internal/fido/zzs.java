// Stand-in for the FIDO2 service interface of Google Play services (play-services-fido is not
// served; the shrinker named it zzs): zzc asks the service for a sign-in with the request options
// and reports through the callback.
package com.google.android.gms.internal.fido;

import android.os.RemoteException;

import callbacks.TaskResultCallback;
import requests.FidoRequest;

public interface zzs {
    void zzc(TaskResultCallback callback, FidoRequest request) throws RemoteException;
}
