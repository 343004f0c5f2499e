package base;

import androidx.fragment.app.Fragment;

/** The common base of the app's plain fragments. */
public abstract class BaseFragment extends Fragment {
}
