/*
 * Marker timestamps for one Fabric commit, keyed by ReactMarkerConstants, with a holding the
 * commit number. a(marker) returns -1 for a marker that was never stored, and c_2 subtracts that
 * value as it stands.
 */
package ba;

import com.facebook.react.bridge.ReactMarkerConstants;

import java.util.HashMap;

public final class b_2 {
    public final HashMap b = new HashMap();
    public final long a;

    public b_2(int commitNumber) {
        this.a = (long) commitNumber;
    }

    public final long a(ReactMarkerConstants marker) {
        Long time = (Long) this.b.get(marker);
        if (time != null) {
            return time.longValue();
        }
        return -1;
    }
}
