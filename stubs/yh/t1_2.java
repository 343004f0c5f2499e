// Stand-in for Firebase Analytics measurement internals (not served; the shrinker named it yh.t1_2).
package yh;

/** The consent types, in serialisation order. */
public enum t1_2 {
    AD_STORAGE,
    ANALYTICS_STORAGE,
    AD_USER_DATA,
    AD_PERSONALIZATION
}
