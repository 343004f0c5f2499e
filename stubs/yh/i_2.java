// Stand-in for Firebase Analytics measurement internals (not served; the shrinker named it yh.i_2).
package yh;

/** Where a consent setting came from; a is its one-character code. */
public enum i_2 {
    UNSET('0'),
    REMOTE_DEFAULT('1'),
    REMOTE_DELEGATION('2'),
    MANIFEST('3'),
    INITIALIZATION('4'),
    API('5'),
    CHILD_ACCOUNT('6'),
    TCF('7'),
    REMOTE_ENFORCED_DEFAULT('8'),
    FAILSAFE('9');

    public final char a;

    i_2(char a) {
        this.a = a;
    }
}
