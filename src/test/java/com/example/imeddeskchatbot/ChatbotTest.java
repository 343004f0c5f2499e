/*
 * Drives the chat screen, opened from the patient home's chatbot button, against the chatbot
 * routes of the rule's server, covering language choice, category chips, sample questions, typed
 * and spoken questions, answer playback, ratings and exit feedback. Every test starts with
 * openChatbot, which builds the chat activity from the intent the home screen starts, keeps its
 * controller in chatController and answers the language dialog. ask and send note the server's
 * query count before pressing Send. They then wait for a new query and for the last message row to
 * have type "7", so the assertions that follow see the whole reply. row waits until the
 * RecyclerView has bound a position before returning its view.
 */
package com.example.imeddeskchatbot;

import static com.lanrano.aiimsgeneric.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrano.aiimsgeneric.PatientDrawerHomeActivity;
import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgorakhpur.R;

import app.help.QueryBottomSheetFragment;
import app.voicerecord.VoiceRecordSheet;

import his.ChatbotRoutes;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/** The chatbot, opened from the patient's home dashboard, against the stand-in's chatbot services. */
@RunWith(RobolectricTestRunner.class)
public class ChatbotTest {
    /**
     * JUnit builds a new test instance, and so a new rule, for each test. Tests read what the chat
     * sent from the ChatbotRoutes lists on his.server: queries, spoken, answerFeedback and
     * chatFeedback.
     */
    @Rule
    public final Screens.His his = new Screens.His();

    /** The controller of the chat screen that openChatbot opened. */
    private ActivityController<iMedDeskMainActivity> chatController;

    /** Opens the chatbot from the home dashboard and answers the language dialog. */
    private iMedDeskMainActivity openChatbot(int language) throws Exception {
        // Opens the patient home for this mobile number; the chat is reached only through the
        // home's button, not by starting it directly.
        PatientDrawerHomeActivity home = Screens.patientHome(his.server, "9876543210");
        home.findViewById(R.id.fab_chatbot).performClick();
        // The click only starts an intent, so waitForNext returns it and the chat is built from
        // that intent with the same extras.
        Intent intent = Screens.waitForNext(home);
        // setup takes the activity through create, start and resume, and the controller is kept in
        // the field so a test can recreate the screen later.
        chatController = Robolectric.buildActivity(iMedDeskMainActivity.class, intent).setup();
        // Answering here means each test begins past the dialog, with the chosen language in
        // effect.
        answerLanguageDialog(language);
        return chatController.get();
    }

    /** Answers the language dialog that the chat screen opened last. */
    private static void answerLanguageDialog(int language) {
        // Keeps every shown dialog that holds the language radio group and reduces them to the
        // last one. After a recreate the earlier dialog is still in the list, so the newest must
        // be the one answered. get() throws if no such dialog was shown.
        Dialog dialog = ShadowDialog.getShownDialogs().stream()
                .filter(shown -> shown.findViewById(R.id.language_radio_group) != null)
                .reduce((first, second) -> second).get();
        ((RadioGroup) dialog.findViewById(R.id.language_radio_group)).check(language);
        // The positive button applies whichever radio id was checked on the line above.
        dialog.findViewById(R.id.dialog_positive_button).performClick();
    }

    /** Answers the microphone prompt the chat last opened. */
    private static void answerMicrophonePrompt(iMedDeskMainActivity chat, int result) {
        // Answers the permission request the chat started for a result, as the system dialog
        // would. It returns RESULT_OK with the platform's permission-name and result extras for
        // RECORD_AUDIO, carrying the given grant or deny value. getNextStartedActivityForResult
        // consumes that request, so a second call answers the next prompt.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[] {Manifest.permission.RECORD_AUDIO})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result}));
    }

    /** The chat row at that position, once the list has laid it out. */
    private static View row(iMedDeskMainActivity chat, int position) throws InterruptedException {
        // findViewHolderForAdapterPosition is null until the list has bound that position, so the
        // wait comes before itemView is read.
        waitFor(() -> chat.chatRecycler.findViewHolderForAdapterPosition(position) != null);
        return chat.chatRecycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Types the question, presses Send and waits for the answer rows. */
    private void ask(iMedDeskMainActivity chat, String question) throws InterruptedException {
        chat.messageInput.setText(question);
        send(chat);
    }

    /** Presses Send and waits for the answer rows. */
    private void send(iMedDeskMainActivity chat) throws InterruptedException {
        // The count is taken before the press. Waiting on the row type alone could pass on an
        // earlier reply, so the wait below also needs the query count to have grown.
        int asked = his.server.routes(ChatbotRoutes.class).queries.size();
        chat.sendButton.performClick();
        waitFor(() -> his.server.routes(ChatbotRoutes.class).queries.size() > asked
                && "7".equals(chat.messages.get(chat.messages.size() - 1).messageType));
    }

    @Test
    public void theChosenLanguageSetsTheTitleHintAndCategoryChips() throws Exception {
        // Hindi is chosen so the title, hint and chip labels can be checked in that language.
        iMedDeskMainActivity chat = openChatbot(R.id.radio_hindi);
        assertEquals("दक्ष बीटा", chat.toolbarTitle.getText().toString());
        assertEquals("क्वेरी दर्ज करें", chat.messageInput.getHint().toString());
        RecyclerView chips = chat.findViewById(R.id.rvSubCatAct);
        // Chips are bound after the screen opens, so the test waits for all three before reading
        // the third.
        waitFor(() -> chips.getChildCount() == 3);
        assertEquals("लैब पूछताछ", ((TextView) chips.getChildAt(2).findViewById(R.id.tvSubCatTextISF)).getText().toString());
        // Before any question, the list begins with a single row of type "5".
        assertEquals("5", chat.messages.get(0).messageType);
    }

    @Test
    public void aCategoryChipShowsItsSampleQuestions() throws Exception {
        iMedDeskMainActivity chat = openChatbot(R.id.radio_english);
        RecyclerView chips = chat.findViewById(R.id.rvSubCatAct);
        waitFor(() -> chips.getChildCount() == 3);
        // Tapping the second chip selects its category, and its sample questions appear as the row
        // at position 1.
        chips.getChildAt(1).performClick();
        assertEquals("Tariff_Enquiry", chat.selectedCategory);
        // The samples sit in a nested list inside row 1; that list is also bound later, so the
        // test waits for its two children.
        RecyclerView samples = row(chat, 1).findViewById(R.id.selectionMessageRecyclerView);
        waitFor(() -> samples.getChildCount() == 2);
        assertEquals("Tariff Enquiry", text(row(chat, 1), R.id.welcomeMessageTextView));
        assertEquals("Charges for test of dengue ?", text(samples.getChildAt(0), R.id.welcomeMessageTextView));
        assertEquals("Malaria test cost ?", text(samples.getChildAt(1), R.id.welcomeMessageTextView));
    }

    @Test
    public void theSampleQuestionsSheetOutlivesARotationAndItsQuestionIsAnswered() throws Exception {
        openChatbot(R.id.radio_hindi);
        // Opens the sample-questions sheet, and 200 ms of main-looper time lets its fragment
        // transaction run before the recreate.
        chatController.get().queryButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // the phone turns while the sheet is shown: the system recreates the screen and the sheet
        iMedDeskMainActivity chat = chatController.recreate().get();
        // The recreated screen shows the language dialog again; answerLanguageDialog picks the
        // newest one, not the first.
        answerLanguageDialog(R.id.radio_hindi);
        // After recreation the fragment manager holds a restored instance of the sheet, so it is
        // found again by its tag "tag".
        QueryBottomSheetFragment sheet = (QueryBottomSheetFragment) chat.getSupportFragmentManager().findFragmentByTag("tag");
        // recyclerView is null until the restored sheet creates its view, so the null check must
        // come before the child count.
        waitFor(() -> sheet.recyclerView != null && sheet.recyclerView.getChildCount() == 2);
        assertEquals("क्वेरी", sheet.headerText.getText().toString());
        assertEquals("क्या जनरल मेडिसिन की ओपीडी सोमवार को खुलेगी ?", text(sheet.recyclerView.getChildAt(0), R.id.name));
        // The query count before the tap marks the index of the query the tap sends.
        int asked = his.server.routes(ChatbotRoutes.class).queries.size();
        sheet.recyclerView.getChildAt(0).performClick();
        waitFor(() -> his.server.routes(ChatbotRoutes.class).queries.size() > asked
                && "7".equals(chat.messages.get(chat.messages.size() - 1).messageType));
        // The query at index asked is the tapped sample question, sent as the message.
        assertEquals("क्या जनरल मेडिसिन की ओपीडी सोमवार को खुलेगी ?", his.server.routes(ChatbotRoutes.class).queries.get(asked).getString("message"));
        // Row 3 is the second part of the answer, after the user row at 1 and the first part at 2.
        assertEquals("पंजीकरण काउंटर 1, भूतल", text(row(chat, 3), R.id.receivedTextView));
        // Tapping a question also removes the sheet.
        assertFalse(sheet.isAdded());
    }

    @Test
    public void aTypedQuestionGetsTheAnswerRowsAndARatingRow() throws Exception {
        iMedDeskMainActivity chat = openChatbot(R.id.radio_english);
        ask(chat, "When is the general medicine OPD?");
        // This test sends one question, so index 0 is its query.
        JSONObject sent = his.server.routes(ChatbotRoutes.class).queries.get(0);
        assertEquals("999180000001", sent.getString("sender"));
        // With no chip tapped, the query carries OPD_Enquiry as its enquiry_type.
        assertEquals("OPD_Enquiry", sent.getString("enquiry_type"));
        assertEquals("When is the general medicine OPD?", sent.getString("message"));
        // user row, two answer rows (the answer's parts), the rating row; the waiting row is gone
        assertEquals("1", chat.messages.get(1).messageType);
        assertEquals("3", chat.messages.get(2).messageType);
        assertEquals("3", chat.messages.get(3).messageType);
        // Rows: 0 the opening row, 1 the question, 2 and 3 the answer parts, 4 the rating row.
        assertEquals(5, chat.messages.size());
        assertEquals("General Medicine OPD runs Monday to Saturday, 9:00 AM to 1:00 PM", text(row(chat, 2), R.id.receivedTextView));
        assertEquals("Registration counter 1, ground floor", text(row(chat, 3), R.id.receivedTextView));
        assertEquals(View.VISIBLE, row(chat, 4).findViewById(R.id.likeDislike).getVisibility());
    }

    @Test
    public void badInputIsRefusedAndAnUnreachableServiceShowsAnErrorRow() throws Exception {
        iMedDeskMainActivity chat = openChatbot(R.id.radio_english);
        // With the input empty, Send only shows a toast.
        chat.sendButton.performClick();
        assertEquals("Input is required", ShadowToast.getTextOfLatestToast());
        // The two spaces between "lab" and "for" are refused as well.
        chat.messageInput.setText("lab  for cbc");
        chat.sendButton.performClick();
        assertEquals("Multiple spaces between texts", ShadowToast.getTextOfLatestToast());
        // Neither refused attempt added a row; only the opening row is there.
        assertEquals(1, chat.messages.size());
        // With the server stopped, the next valid question cannot be answered.
        his.server.stop();
        chat.messageInput.setText("lab for cbc");
        chat.sendButton.performClick();
        // Three rows (opening, question, error) with type "3" at position 2 means the waiting row
        // has been replaced by the error row.
        waitFor(() -> chat.messages.size() == 3 && "3".equals(chat.messages.get(2).messageType));
        assertEquals("Something went wrong! Please try again.", text(row(chat, 2), R.id.receivedTextView));
    }

    @Test
    public void anAnswerIsSpokenWhenItsPlayButtonIsTapped() throws Exception {
        // The platform's player cannot decode sound here: it takes any file as a one-second clip.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        iMedDeskMainActivity chat = openChatbot(R.id.radio_english);
        ask(chat, "Skin OPD schedule");
        // Tapping play on the first answer row sends that row's text to the speech route and plays
        // what comes back.
        row(chat, 2).findViewById(R.id.playButton).performClick();
        // The adapter creates its player only on play, so the wait checks for null before
        // isPlaying.
        waitFor(() -> chat.chatAdapter.mediaPlayer != null && chat.chatAdapter.mediaPlayer.isPlaying());
        // playingIndex holds the adapter position of the row being played.
        assertEquals(Integer.valueOf(2), chat.chatAdapter.playingIndex);
        assertEquals("Dermatology (skin) OPD runs Tuesday, Thursday and Saturday, 9:00 AM to 1:00 PM",
                his.server.routes(ChatbotRoutes.class).spoken.get(0).getString("text"));
        ImageView play = row(chat, 2).findViewById(R.id.playButton);
        // While playing, the row's button shows the pause drawable.
        assertEquals(R.drawable.baseline_pause_24, shadowOf(play.getDrawable()).getCreatedFromResId());
        // one answer plays at a time
        row(chat, 3).findViewById(R.id.playButton).performClick();
        // Play on a second answer row is refused with a toast while the first still plays.
        assertEquals("Another response is already playing", ShadowToast.getTextOfLatestToast());
        // The refused tap sent no second speech request.
        assertEquals(1, his.server.routes(ChatbotRoutes.class).spoken.size());
    }

    @Test
    public void aSpokenQuestionIsRecognisedIntoTheInputAndAnswered() throws Exception {
        // Grants the microphone at the application level as well, so a permission check sees it
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Any media source is reported as a one-second clip, as in the playback test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        iMedDeskMainActivity chat = openChatbot(R.id.radio_english);
        // the user allows the microphone in the system's dialog the chat opened with
        answerMicrophonePrompt(chat, PackageManager.PERMISSION_GRANTED);
        chat.recordIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The voice sheet is found by its tag "VOICE" once the looper has run the transaction.
        VoiceRecordSheet sheet = (VoiceRecordSheet) chat.getSupportFragmentManager().findFragmentByTag("VOICE");
        // hold the record button for a second and release it
        sheet.recordButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // One second of looper time passes between the down event at time 0 and the up event at
        // 1000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        sheet.recordButton.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet's Send button is visible after the release.
        assertEquals(View.VISIBLE, sheet.sendButton.getVisibility());
        // Robolectric's recorder writes no sound: the test puts the clip in the recorder's file,
        // and tells the stand-in's recogniser what was said in it.
        byte[] clip = "a clip of speech".getBytes(StandardCharsets.UTF_8);
        // audioPath is the file the recorder wrote to; the clip bytes replace its content.
        Files.write(Paths.get(sheet.audioPath), clip);
        // Registers these exact bytes with the transcript the server's recogniser should return
        // for them.
        his.server.routes(ChatbotRoutes.class).registerSpeech(clip, "OPD schedule for skin department");
        sheet.sendButton.performClick();
        // The recognised text is placed in the input and is not sent yet; send(chat) sends it
        // next.
        waitFor(() -> "OPD schedule for skin department".equals(chat.messageInput.getText().toString()));
        send(chat);
        // Row 3 is the second answer part for the recognised question.
        assertEquals("Room 14, first floor", text(row(chat, 3), R.id.receivedTextView));
    }

    @Test
    public void theVoiceSheetRecordsOnceItsOwnMicrophonePromptIsAllowed() throws Exception {
        iMedDeskMainActivity chat = openChatbot(R.id.radio_english);
        // the user refuses the microphone in the chat's prompt, then allows it in the sheet's
        answerMicrophonePrompt(chat, PackageManager.PERMISSION_DENIED);
        chat.recordIcon.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VoiceRecordSheet sheet = (VoiceRecordSheet) chat.getSupportFragmentManager().findFragmentByTag("VOICE");
        // The grant is made before the sheet's prompt is answered, so a check run in the result
        // callback sees it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // This answers the sheet's prompt, the next request started for a result after the chat's
        // one was consumed.
        answerMicrophonePrompt(chat, PackageManager.PERMISSION_GRANTED);
        shadowOf(Looper.getMainLooper()).idle();
        sheet.recordButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        sheet.recordButton.dispatchTouchEvent(MotionEvent.obtain(0, 1000, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // Recording worked after the second prompt was allowed.
        assertEquals(View.VISIBLE, sheet.sendButton.getVisibility());
    }

    @Test
    public void aRatedAnswerIsSentAsFeedbackWithTheNextQuestion() throws Exception {
        iMedDeskMainActivity chat = openChatbot(R.id.radio_english);
        ask(chat, "Skin OPD schedule");
        // Row 4 is the rating row of the first answer; like is tapped on it.
        row(chat, 4).findViewById(R.id.like).performClick();
        // The rating is not sent on its own; it reaches the server with the next question.
        ask(chat, "general medicine opd");
        waitFor(() -> his.server.routes(ChatbotRoutes.class).answerFeedback.size() == 1);
        JSONObject feedback = his.server.routes(ChatbotRoutes.class).answerFeedback.get(0);
        assertEquals("Skin OPD schedule", feedback.getString("query"));
        // A like is sent as "right".
        assertEquals("right", feedback.getString("feedback"));
        assertEquals("999180000001", feedback.getString("sender"));
        // The answer array holds the answer's parts, so index 1 is the second part.
        assertEquals("Room 14, first floor", feedback.getJSONArray("answer").getString(1));
    }

    @Test
    public void theExitFeedbackIsStoredAndTheChatCloses() throws Exception {
        iMedDeskMainActivity chat = openChatbot(R.id.radio_english);
        // Back opens the exit feedback dialog instead of closing the chat at once.
        chat.findViewById(R.id.BackButton).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView questions = dialog.findViewById(R.id.recyclerViewYesNo);
        // The three yes/no questions are bound after the dialog opens.
        waitFor(() -> questions.getChildCount() == 3);
        // Each group's second radio is tapped for every question.
        for (int i = 0; i < 3; i++) {
            ((RadioGroup) questions.getChildAt(i).findViewById(R.id.radioGroupYesNo)).getChildAt(1).performClick();
        }
        ((RatingBar) dialog.findViewById(R.id.ratingBar)).setRating(4);
        ((EditText) dialog.findViewById(R.id.editTextFeedback)).setText("Quick answers");
        dialog.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> "Feedback saved".equals(ShadowToast.getTextOfLatestToast()));
        // Positions 0 to 2 hold the three question answers, 3 the rating as "4.0" and 4 the typed
        // text.
        JSONArray answers = his.server.routes(ChatbotRoutes.class).chatFeedback.get(0).getJSONArray("question_answer");
        assertEquals("999180000001", his.server.routes(ChatbotRoutes.class).chatFeedback.get(0).getString("sender"));
        assertEquals("By typing", answers.getJSONObject(0).getString("answer"));
        assertEquals("No", answers.getJSONObject(2).getString("answer"));
        assertEquals("4.0", answers.getJSONObject(3).getString("answer"));
        assertEquals("Quick answers", answers.getJSONObject(4).getString("answer"));
        // Saving the feedback also finishes the chat.
        assertTrue(chat.isFinishing());
    }
}
