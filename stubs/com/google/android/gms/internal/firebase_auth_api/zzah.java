// Stand-in for Firebase Auth's internal string check (firebase-auth is not served): zzc tells
// whether a value is null or empty.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzah {
    private zzah() {
    }

    public static boolean zzc(String value) {
        return value == null || value.isEmpty();
    }
}
