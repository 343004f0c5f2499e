/*
 * A bottom sheet base that gives subclasses two helpers: one closes the sheet, the other returns
 * the activity it is attached to.
 */
package bottomsheet;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * A Material bottom sheet whose subclasses close it through dismissSheet and check that it is
 * still attached through getHostActivity.
 */
public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {

    public void dismissSheet() {
        // Goes through DialogFragment's dismiss, which removes the sheet in a fragment
        // transaction.
        dismiss();
    }

    /** The activity the sheet is attached to, or null once it has been detached. */
    public final FragmentActivity getHostActivity() {
        return getActivity();
    }
}
