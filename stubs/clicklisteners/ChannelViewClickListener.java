// Stand-in for a Giphy SDK click lambda (the Giphy SDK is not served; the app's code names it
// clicklisteners.ChannelViewClickListener). Kind 1 is set on the channel row of the attribution
// panel: it captures nothing, so a click on the row is only taken, and does not reach the grid that
// the panel covers.
package clicklisteners;

import android.view.View;

public final class ChannelViewClickListener implements View.OnClickListener {
    public final int kind;

    public ChannelViewClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // kind 1: the click is consumed by the channel row
    }
}
