// Stand-in for Firebase Analytics measurement internals (not served; the shrinker named it yh.g3_2).
package yh;

import android.os.Bundle;

/**
 * The session manager of the measurement service: b its host (i1_2), f() stored values, zzj() the
 * logger, zzb() the clock, n() the event logger, i() the upload service. This build sends no event.
 */
public class g3_2 {
    public Object b = new i1_2();
    public final u0_2 prefs = new u0_2();
    public final k0_2 logger = new k0_2();
    public final Object clock = new kh.b_2();
    public final Events events = new Events();
    public final Service service = new Service();

    public void h() {
    }

    public void u() {
    }

    public u0_2 f() {
        return prefs;
    }

    public Object zzb() {
        return clock;
    }

    public k0_2 zzj() {
        return logger;
    }

    public Events n() {
        return events;
    }

    public Service i() {
        return service;
    }

    /** Records user properties (B) and events (z); kept in memory only. */
    public static final class Events {
        public void B(String origin, String name, Object value, long timeMillis) {
        }

        public void z(String origin, String name, Bundle params, long timeMillis) {
        }
    }

    /** The upload service; w() resets its session state. */
    public static final class Service {
        public void w() {
        }
    }
}
