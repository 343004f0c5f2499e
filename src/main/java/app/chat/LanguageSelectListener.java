/*
 * Applies the language picked in a dialog and restarts the chat in it. The checked radio button
 * sets the activity's isEnglish flag, hint, title and keyboard locale. The controller, history
 * sheet, message list and chat adapter are then rebuilt with that flag, and the quick-option row
 * is refilled with three localized options. Finally one starting entry is added to the chat and
 * the dialog is dismissed.
 */
package app.chat;

import android.app.Dialog;
import android.os.LocaleList;
import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.controller.ChatController;
import app.help.QueryBottomSheetFragment;
import app.visits.VisitAdapter;

import com.lanrano.aiimsgorakhpur.R;
import com.example.imeddeskchatbot.iMedDeskMainActivity;

import java.util.ArrayList;
import java.util.Locale;

public final class LanguageSelectListener implements View.OnClickListener {
    public final iMedDeskMainActivity activity;
    public final RadioGroup radioGroup;
    public final Dialog dialog;

    public LanguageSelectListener(iMedDeskMainActivity activity, RadioGroup radioGroup, Dialog dialog) {
        this.activity = activity;
        this.radioGroup = radioGroup;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // If neither radio button is checked, isEnglish and the texts keep their current values,
        // and the rebuild below still runs with them.
        if (radioGroup.getCheckedRadioButtonId() == R.id.radio_english) {
            activity.isEnglish = true;
            activity.messageInput.setHint("Enter Query");
            activity.toolbarTitle.setText("Daksh Beta");
            activity.messageInput.setImeHintLocales(new LocaleList(new Locale("en", "USA")));
        } else if (radioGroup.getCheckedRadioButtonId() == R.id.radio_hindi) {
            activity.isEnglish = false;
            activity.messageInput.setHint("क्वेरी दर्ज करें");
            activity.toolbarTitle.setText("दक्ष बीटा");
            activity.messageInput.setImeHintLocales(new LocaleList(new Locale("hi", "IN")));
        }
        // These run after the flag is set, so the new controller and history sheet take the chosen
        // language.
        activity.chatController = new ChatController(activity, activity.isEnglish);
        activity.chatHistory = new QueryBottomSheetFragment(activity, activity.selectedCategory, activity.isEnglish);
        // A fresh list discards the previous conversation. The adapter is given this same list
        // object, so later additions to activity.messages are what the adapter shows.
        activity.messages = new ArrayList<>();
        ChatAdapter chatAdapter = new ChatAdapter();
        chatAdapter.mediaPlayer = null;
        chatAdapter.playingIndex = -1;
        chatAdapter.userName = "";
        // userName and isEnglish get defaults here and are overwritten a few lines below with the
        // activity's values.
        chatAdapter.isEnglish = true;
        chatAdapter.items = activity.messages;
        chatAdapter.context = activity;
        // requestQueue is a second ChatController, separate from the one just stored on the
        // activity.
        chatAdapter.requestQueue = new ChatController(activity, activity.isEnglish);
        chatAdapter.listener = activity;
        chatAdapter.userName = activity.userName;
        chatAdapter.reader = activity;
        chatAdapter.isEnglish = activity.isEnglish;
        chatAdapter.recyclerView = activity.chatRecycler;
        activity.chatAdapter = chatAdapter;
        activity.chatRecycler.setAdapter(activity.chatAdapter);
        activity.optionsRecycler = activity.findViewById(R.id.rvSubCatAct);
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false); // Horizontal layout
        activity.optionsRecycler.setLayoutManager(layoutManager);
        activity.optionsRecycler.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        activity.tempMessages = new ArrayList<>();
        // Each option's third argument is the same in both languages; only the visible text
        // changes.
        if (activity.isEnglish) {
            activity.tempMessages.add(new SelectionOption("", "OPD Enquiry", "OPD_Enquiry"));
            activity.tempMessages.add(new SelectionOption("", "Tariff Enquiry", "Tariff_Enquiry"));
            activity.tempMessages.add(new SelectionOption("", "Lab Enquiry", "Lab_Enquiry"));
        } else {
            activity.tempMessages.add(new SelectionOption("", "ओपीडी पूछताछ", "OPD_Enquiry"));
            activity.tempMessages.add(new SelectionOption("", "टैरिफ पूछताछ", "Tariff_Enquiry"));
            activity.tempMessages.add(new SelectionOption("", "लैब पूछताछ", "Lab_Enquiry"));
        }
        VisitAdapter temAdapter = new VisitAdapter(activity.tempMessages, activity, activity);
        activity.optionsRecycler.setAdapter(temAdapter);

        activity.messages.add(new SelectionOption("5", "", ""));
        // The list was just recreated, so its size is 1 after the add: one item is reported
        // inserted at position 0 and the list scrolls there.
        activity.chatAdapter.notifyItemRangeInserted(activity.messages.size() - 1, 1);
        activity.chatRecycler.smoothScrollToPosition(activity.messages.size() - 1);
        dialog.dismiss();
    }
}
