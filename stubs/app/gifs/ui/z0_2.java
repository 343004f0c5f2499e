// Stand-in for a dialog of the Giphy SDK (the Giphy SDK is not served; the app's code names it
// app.gifs.ui.z0_2): a dialog whose close button dismisses it.
package app.gifs.ui;

import androidx.fragment.app.DialogFragment;

public class z0_2 extends DialogFragment {
}
