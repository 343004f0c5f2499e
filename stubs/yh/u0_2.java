// Stand-in for Firebase Analytics measurement internals (not served; the shrinker named it yh.u0_2).
package yh;

/**
 * The measurement's stored values: H whether a new session must start, L the last activity time,
 * M the session id, R the first-open referrer. p(now) tells whether the session timed out (30 min).
 */
public class u0_2 {
    public final BooleanValue H = new BooleanValue();
    public final LongValue L = new LongValue();
    public final LongValue M = new LongValue();
    public final StringValue R = new StringValue();

    public boolean p(long now) {
        return now - L.value > 1800000L;
    }

    public static final class BooleanValue {
        public boolean value;

        public void a(boolean v) {
            value = v;
        }

        public boolean b() {
            return value;
        }
    }

    public static final class LongValue {
        public long value;

        public void b(long v) {
            value = v;
        }
    }

    public static final class StringValue {
        public String value;

        public String s() {
            return value;
        }
    }
}
