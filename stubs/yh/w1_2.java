// Stand-in for Firebase Analytics measurement internals (not served; the shrinker named it yh.w1_2).
package yh;

/** A consent setting's state. */
public enum w1_2 {
    UNINITIALIZED,
    POLICY,
    DENIED,
    GRANTED
}
