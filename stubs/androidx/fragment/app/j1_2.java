// Stand-in for androidx.fragment's SpecialEffectsController.Operation (renamed j1_2 by the shrinker); fragment 1.3.6 keeps it package-private.
package androidx.fragment.app;

import androidx.core.os.CancellationSignal;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One pending change of a fragment's view: the state it moves to (a: 1 removed, 2 visible, 3 gone,
 * 4 invisible), the fragment (c) and the signals of the effects still running (e).
 */
public class j1_2 {
    public final int a;
    public final Fragment c;
    public final Set e = new HashSet();
    public final List<Runnable> completionListeners = new ArrayList<>();
    public boolean canceled;
    public boolean completed;

    public j1_2(int finalState, Fragment fragment) {
        this.a = finalState;
        this.c = fragment;
    }

    // cancels every effect still running
    public final void a() {
        if (canceled) {
            return;
        }
        canceled = true;
        if (e.isEmpty()) {
            b();
            return;
        }
        for (Object signal : new ArrayList<Object>(e)) {
            ((CancellationSignal) signal).cancel();
        }
    }

    // completes the operation once, telling its listeners
    public void b() {
        if (completed) {
            return;
        }
        completed = true;
        for (Runnable listener : completionListeners) {
            listener.run();
        }
    }
}
