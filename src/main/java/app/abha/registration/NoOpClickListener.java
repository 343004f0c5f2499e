package app.abha.registration;

import android.view.View;

/**
 * The action button of the ABHA-number flow's result screen. That screen links the new address to
 * the CR number by itself when it opens, so a tap has nothing left to do.
 */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
    }
}
