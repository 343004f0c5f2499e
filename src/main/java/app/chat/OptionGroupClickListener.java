/*
 * Handles a tap on one button in an option group. It marks the tapped button as selected and every
 * other button as unselected, then prepares the activity for a query in the chosen category and
 * reports the option. The VisitAdapter fields are used as parallel lists: visits holds the button
 * views, and context holds the SelectionOption at the same index.
 */
package app.chat;

import android.view.View;

import com.lanrano.aiimsgorakhpur.R;
import com.example.imeddeskchatbot.iMedDeskMainActivity;

import java.util.ArrayList;

import app.help.QueryBottomSheetFragment;

import app.visits.VisitAdapter;

public final class OptionGroupClickListener implements View.OnClickListener {
    public final MaterialViewHolder holder;

    public final VisitAdapter group;

    public OptionGroupClickListener(VisitAdapter group, MaterialViewHolder holder) {
        this.group = group;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        for (int i = 0; i < this.group.visits.size(); i++) {
            View optionView = (View) this.group.visits.get(i);
            // The match is by reference against the view at the tapped holder's position, so only
            // the index holding that view takes the selected branch.
            if (this.group.visits.get(this.holder.getAdapterPosition()) == optionView) {
                optionView.setBackgroundResource(R.drawable.selected_button);
                String category = ((SelectionOption) ((ArrayList) this.group.context).get(i)).value;
                iMedDeskMainActivity activity = (iMedDeskMainActivity) this.group.patient;
                // Typed input is cleared, the category value is stored and chatHistory is replaced
                // with a new QueryBottomSheetFragment for that category, all before the listener
                // is told with selected = true.
                activity.messageInput.getText().clear();
                activity.selectedCategory = category;
                activity.chatHistory = new QueryBottomSheetFragment(activity, activity.selectedCategory, activity.isEnglish);
                ((OptionSelectionListener) this.group.seatHelper).onOptionSelected((SelectionOption) ((ArrayList) this.group.context).get(this.holder.getAdapterPosition()), true);
            } else {
                optionView.setBackgroundResource(R.drawable.unslected_button);
            }
        }
    }
}
