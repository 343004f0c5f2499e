// Stand-in for Firebase Analytics measurement internals (not served; the shrinker named it yh.u1_2).
package yh;

/** Consent helpers. */
public final class u1_2 {
    private u1_2() {
    }

    /** The state stored as one character: '+' granted, '0' denied, '1' policy, else uninitialized. */
    public static w1_2 f(char c) {
        switch (c) {
            case '+':
                return w1_2.GRANTED;
            case '0':
                return w1_2.DENIED;
            case '1':
                return w1_2.POLICY;
            default:
                return w1_2.UNINITIALIZED;
        }
    }
}
