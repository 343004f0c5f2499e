// Stand-in for Firebase Analytics measurement internals (not served; the shrinker named it yh.i1_2).
package yh;

/** The measurement service's host: e() tells whether measurement is enabled; off in this build. */
public class i1_2 {
    public boolean e() {
        return false;
    }
}
