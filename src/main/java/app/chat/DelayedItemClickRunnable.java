/*
 * Replays a click on a RecyclerView row when run: mode 0 targets the chat list and any other mode
 * targets the options list, at the stored adapter position.
 */
package app.chat;

import com.example.imeddeskchatbot.iMedDeskMainActivity;

public final class DelayedItemClickRunnable implements Runnable {
    public final int mode;
    public final iMedDeskMainActivity activity;
    public final int position;

    public DelayedItemClickRunnable(iMedDeskMainActivity activity, int position, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        int position = this.position;
        iMedDeskMainActivity activity = this.activity;
        // The row must have a bound view holder when this runs, since
        // findViewHolderForAdapterPosition returns null for a position with none laid out.
        switch (mode) {
            case 0:
                activity.chatRecycler.findViewHolderForAdapterPosition(position).itemView.performClick();
                return;
            default:
                activity.optionsRecycler.findViewHolderForAdapterPosition(position).itemView.performClick();
                return;
        }
    }
}
