// Stand-in for ML Kit common's logger factory as Play services names it (zzqk; ML Kit is not
// served).
package com.google.android.gms.internal.mlkit_common;

public final class zzqk {
    private zzqk() {
    }

    /** The logger of one component. */
    public static zzpz zzb(String component) {
        return new zzpz(component);
    }
}
