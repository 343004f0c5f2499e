/*
 * Collects a feedback dialog's answers, star rating and free-text comment. If any of them is
 * filled, it sends them as JSON question/answer pairs in a DiagnosisRequest whose success and
 * error both go to FeedbackResponseListener. If all are empty, it closes the dialog and finishes
 * the activity without sending anything. The answers are the MultiViewAdapter's state list, which
 * lines up index by index with the questions list given here.
 */
package app.chat;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RatingBar;

import com.example.imeddeskchatbot.iMedDeskMainActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network2.DiagnosisRequest;

import com.facebook.imageutils.c_2;

public final class FeedbackSubmitListener implements View.OnClickListener {
    public final iMedDeskMainActivity activity;
    public final ProgressBar progressBar;
    public final MultiViewAdapter adapter;
    public final RatingBar ratingBar;
    public final EditText commentField;
    public final AlertDialog dialog;
    /**
     * Each submitting click appends two questions to this list. The pairing loop reads answers by
     * question index, so before those appends the list must not hold more entries than the
     * adapter's state.
     */
    public final List questions;

    public FeedbackSubmitListener(iMedDeskMainActivity mainActivity, ProgressBar progressBar2, MultiViewAdapter adapter2, RatingBar ratingBar2, EditText editText, AlertDialog alertDialog, ArrayList arrayList2) {
        this.activity = mainActivity;
        this.progressBar = progressBar2;
        this.adapter = adapter2;
        this.ratingBar = ratingBar2;
        this.commentField = editText;
        this.dialog = alertDialog;
        this.questions = arrayList2;
    }

    @Override
    public final void onClick(View view) {
        ProgressBar progressBar2 = this.progressBar;

        activity.getClass();
        progressBar2.setVisibility(0);

        // This is a copy, so appending the rating and comment leaves the adapter's own state list
        // unchanged.
        List answers = new ArrayList((List) adapter.state);
        float rating = ratingBar.getRating();
        String comment = commentField.getText().toString();
        boolean isAllEmptyAnswers = true;

        // Stops at the first answer that is neither null nor blank. A null entry is a question
        // nobody answered.
        Iterator iterator = answers.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            String answer = (String) iterator.next();
            if (answer != null && !answer.trim().isEmpty()) {
                isAllEmptyAnswers = false;
                break;
            }
        }

        // For example, a rating of 0, a blank comment and all answers null close the dialog
        // without sending, while a rating of 3.5 alone is enough to send.
        if ((rating > 0.0f) || (comment != null && !comment.trim().isEmpty()) || !isAllEmptyAnswers) {

            String question = "आप इस सिस्टम का मूल्यांकन कैसे करेंगे?";
            if (activity.isEnglish) {
                question = "How will you rate the system?";
            }
            questions.add(question);
            // The rating is sent as text, for example "3.5", or "0.0" when only the comment or
            // answers were filled.
            answers.add(String.valueOf(rating));

            question = "कोई अतिरिक्त टिप्पणी या फीडबैक को साझा करें?";
            if (activity.isEnglish) {
                question = "Any additional comment or feedback?";
            }
            questions.add(question);
            // Only an empty comment becomes "N/A"; a comment of only spaces is sent unchanged.
            answers.add(comment.isEmpty() ? "N/A" : comment);

            JSONArray questionAnswerArray = new JSONArray();
            // Each question is paired with the answer at the same index. org.json's put with a
            // null value removes the key, so an unanswered question produces an object without
            // "answer".
            for (int i = 0; i < questions.size(); i++) {
                JSONObject qaObject = new JSONObject();
                try {
                    qaObject.put("question", questions.get(i));
                    qaObject.put("answer", answers.get(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                questionAnswerArray.put(qaObject);
            }
            JSONObject mainObject = new JSONObject();
            try {
                mainObject.put("question_answer", questionAnswerArray);
                mainObject.put("app_name", "YOUR_APP_NAME");
                mainObject.put("sender", activity.crNumber);
                // The language here is lowercase "en" or "hi", unlike the uppercase codes in
                // ChatRequest.
                mainObject.put("language", activity.isEnglish ? "en" : "hi");
                mainObject.toString();

            } catch (JSONException ex) {
                ex.printStackTrace();
            }

            // Method code 1 with the JSON object as the body. Separate FeedbackResponseListener
            // instances take the success and error callbacks.
            DiagnosisRequest request = new DiagnosisRequest(
                    1,
                    "https://feedback.example/chatbot_level_feedback_service",
                    mainObject,
                    new FeedbackResponseListener(activity, progressBar),
                    new FeedbackResponseListener(activity, progressBar)
            );
            c_2.A(activity).add(request);
            // The dialog closes right away, while the progress bar stays visible until
            // FeedbackResponseListener hides it.
            dialog.dismiss();

        } else {
            // Hides the progress bar that was shown at the start of the click.
            progressBar2.setVisibility(8);
            dialog.dismiss();
            activity.finish();
        }
    }
}
