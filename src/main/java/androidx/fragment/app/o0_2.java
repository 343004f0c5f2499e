/*
 * Models a fragment manager with plain fields: a parent fragment v, a Host holding the context, a
 * dispatcher l built around this manager, a deque C of launched-for-result records and a Store of
 * fragments keyed by who-id. Store.add is the only code here that links a fragment back to its
 * manager.
 */
package androidx.fragment.app;

import android.content.Context;

import java.util.ArrayDeque;
import java.util.HashMap;

/**
 * The fragment manager as the shrunk code names it: v is the parent fragment (null for an
 * activity's manager), t its host, l the dispatcher of fragment lifecycle callbacks, C the
 * fragments' launched-for-result requests (oldest first) and c the store of its fragments.
 */
public class o0_2 {
    public y_2 v;
    public final Host t;
    public final app.handler.ResponseHandler l = new app.handler.ResponseHandler(this);
    public final ArrayDeque<l0_2> C = new ArrayDeque<>();
    public final Store c = new Store();

    public o0_2(Context context, y_2 parent) {
        this.t = new Host(context);
        this.v = parent;
    }

    /** The host of the fragments: e is its context. */
    public static final class Host {
        public final Context e;

        public Host(Context context) {
            this.e = context;
        }
    }

    /** The fragments of this manager by who-id. */
    public final class Store {
        private final HashMap<String, y_2> active = new HashMap<>();

        /**
         * Registering also sets the fragment's parentManager to this manager, which is what
         * y_2.r() returns; a second add with the same who-id replaces the map entry but leaves the
         * earlier fragment's parentManager pointing here.
         */
        public void add(String who, y_2 fragment) {
            active.put(who, fragment);
            fragment.parentManager = o0_2.this;
        }

        /** The fragment with this who-id, or null. */
        public y_2 A(String who) {
            // An unknown who-id gives null, as HashMap.get does.
            return active.get(who);
        }
    }
}
