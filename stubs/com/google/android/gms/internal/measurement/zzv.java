// Stands in for a Google Play services measurement internal (not served here): takes a log line at
// a level, with its arguments; the two flags say whether it comes from the service and whether it
// is for the plain (not internal) stream.
package com.google.android.gms.internal.measurement;

import java.util.List;

public interface zzv {
    void zza(zzs level, String message, List args, boolean fromService, boolean plain);
}
