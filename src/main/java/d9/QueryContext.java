/*
 * Receives the answer service's reply for one chat question and rewrites the activity's message
 * list. Both onResponse and onError drop the waiting row, append new rows, hide the progress bar,
 * refresh the adapter and scroll to the end. An empty answer goes through onError with a message
 * in the activity's language.
 */
package d9;

import android.view.View;

import app.chat.ResultCallback;
import app.chat.SelectionOption;

import com.example.imeddeskchatbot.iMedDeskMainActivity;

import org.json.JSONObject;

/**
 * The question on its way to the answer service. The reply replaces the waiting row (type "2") at
 * position: each part of the answer, split on "|", becomes an answer row (type "3"), followed by
 * one rating row (type "7") that keeps the whole answer and the question for the feedback call.
 */
public final class QueryContext implements ResultCallback {
    /**
     * Set by the caller before the request goes out. position is the index the waiting row had
     * when the question was sent.
     */
    public iMedDeskMainActivity activity;
    public String query;
    public int position;

    @Override
    public void onResponse(JSONObject response) {
        // optString returns the default when text is missing, so a reply without it takes the
        // error path, as does an answer of only spaces.
        String answer = response.optString("text", "");
        if (answer.trim().isEmpty()) {
            onError(activity.isEnglish ? "Something went wrong! Please try again." : "कुछ गलत हो गया! कृपया पुन: प्रयास करें।");
            return;
        }
        removeWaitingRow();
        // For A|B| the split gives A and B, because split drops trailing empty parts. Blank parts
        // in the middle are skipped below.
        for (String part : answer.split("\\|")) {
            if (!part.trim().isEmpty()) {
                activity.messages.add(new SelectionOption("3", part.trim(), ""));
            }
        }
        activity.messages.add(new SelectionOption("7", answer, query));
        showLastRow();
    }

    @Override
    public void onError(String errorMsg) {
        removeWaitingRow();
        activity.messages.add(new SelectionOption("3", errorMsg, ""));
        showLastRow();
    }

    private void removeWaitingRow() {
        // The index is checked against the current list and the row type. A stale or negative
        // position then removes nothing instead of removing the wrong row or throwing.
        if (position >= 0 && position < activity.messages.size()
                && "2".equals(activity.messages.get(position).messageType)) {
            activity.messages.remove(position);
        }
    }

    private void showLastRow() {
        activity.progressBar.setVisibility(View.GONE);
        activity.chatAdapter.notifyDataSetChanged();
        // At least one row was just added, so size minus one is never negative.
        activity.chatRecycler.smoothScrollToPosition(activity.messages.size() - 1);
    }
}
