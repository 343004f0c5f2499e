/*
 * Lets the fragment-manager model reach a fragment. r() returns whatever parentManager the o0_2
 * store set, which is null until the fragment is added, and C forwards its three arguments
 * unchanged to onActivityResult.
 */
package androidx.fragment.app;

import android.content.Intent;

/**
 * A fragment as the shrunk fragment-manager code (o0_2) reaches it: r() is the manager it was
 * added to (getParentFragmentManager), C hands it an activity result.
 */
public class y_2 extends Fragment {
    /** Set by the o0_2 store the fragment is added to. */
    public o0_2 parentManager;

    public o0_2 r() {
        return parentManager;
    }

    public void C(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }
}
