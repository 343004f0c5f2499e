// Stand-in for Firebase Auth's FirebaseAuth (firebase-auth is not served): d holds the listeners
// told when the signed-in user's ID token changes.
package com.google.firebase.auth;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    public final List<Object> d = new CopyOnWriteArrayList<>();
    /** The Auth API client; zza(tenant, purpose) fetches a reCAPTCHA config. There is no service here. */
    public ApiClient e = (tenant, purpose) -> com.google.android.gms.tasks.Tasks.forException(
            new UnsupportedOperationException("Firebase Auth is not available"));
    /** The tenant id, or null. */
    public String i;

    public interface ApiClient {
        com.google.android.gms.tasks.Task zza(String tenantId, String purpose);
    }
}
