// Stands in for android-gif-drawable's GifViewSavedState (pl.droidsonroids.gif, not on the class
// path; renamed by the shrinker): the saved playback positions of a view's GIF drawables.
package pl.droidsonroids.gif;

import android.os.Parcel;
import android.view.View;

public class d_2 extends View.BaseSavedState {
    /** One saved state per drawable of the view. */
    public final long[][] states;

    public d_2(Parcel in) {
        super(in);
        states = new long[in.readInt()][];
        for (int i = 0; i < states.length; i++) {
            states[i] = in.createLongArray();
        }
    }
}
