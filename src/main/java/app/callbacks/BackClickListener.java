/*
 * Closes the AboutUsActivity it was built with whenever its view is clicked.
 */
package app.callbacks;

import android.view.View;

import com.example.aiims_rx_creation.activity.AboutUsActivity;

public final class BackClickListener implements View.OnClickListener {
    public final com.example.aiims_rx_creation.activity.AboutUsActivity activity;

    public BackClickListener(com.example.aiims_rx_creation.activity.AboutUsActivity aboutUsActivity) {
        this.activity = aboutUsActivity;
    }

    @Override
    public void onClick(View view) {
        // finish() ends the screen and returns to whatever lies below it in the back stack.
        this.activity.finish();
    }
}
