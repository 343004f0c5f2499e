/*
 * Carries a launched-for-result record out of FragmentManager as a plain pair, with the who-id in
 * a and the request code in b. pollLast and pollFirst remove the entry from the manager's
 * mLaunchedFragments deque, so each record is handed out once. findFragmentByWho turns that who-id
 * back into the fragment that should receive the result.
 */
package androidx.fragment.app;

/**
 * A request a fragment launched for a result (FragmentManager.LaunchedFragmentInfo): the launching
 * fragment's who-id (a) and its request code (b). The static helpers reach FragmentManager's
 * package-private queue of launched requests and its lookup by who-id.
 */
public final class l0_2 {
    public final String a;
    public final int b;

    public l0_2(String who, int requestCode) {
        this.a = who;
        this.b = requestCode;
    }

    /** Takes the most recent launched request off the manager's queue; null when there is none. */
    public static l0_2 pollLast(FragmentManager manager) {
        FragmentManager.LaunchedFragmentInfo info = manager.mLaunchedFragments.pollLast();
        // An empty deque gives null, which is passed straight through instead of a record; the
        // same holds for pollFirst below.
        return info == null ? null : new l0_2(info.mWho, info.mRequestCode);
    }

    /** Takes the oldest launched request off the manager's queue; null when there is none. */
    public static l0_2 pollFirst(FragmentManager manager) {
        FragmentManager.LaunchedFragmentInfo info = manager.mLaunchedFragments.pollFirst();
        return info == null ? null : new l0_2(info.mWho, info.mRequestCode);
    }

    /** The active fragment with this who-id, or null. */
    public static Fragment findFragmentByWho(FragmentManager manager, String who) {
        return manager.findFragmentByWho(who);
    }
}
