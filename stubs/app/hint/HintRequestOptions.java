// Stand-in for the in-app update options of the Play Core app-update library (not served; the
// shrinker renamed it to app.hint): the options of an update flow, here only the default one.
package app.hint;

public final class HintRequestOptions {
    /** The update type: 1 is an immediate (blocking) update, as the default options ask. */
    public final int updateType;

    private HintRequestOptions(int updateType) {
        this.updateType = updateType;
    }

    public static HintRequestOptions defaultOptions() {
        // Unlike the library's defaultOptions(type), this always gives type 1.
        return new HintRequestOptions(1);
    }
}
