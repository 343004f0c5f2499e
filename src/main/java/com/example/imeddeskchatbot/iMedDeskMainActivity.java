/*
 * Runs the chatbot screen: typed or spoken queries go into a shared messages list shown by
 * chatRecycler, and each query is sent as a request on the ChatController's request queue. A typed
 * query goes through sendMessage, which checks its spacing, adds two entries, clears the input and
 * posts a DoctorRequest. A voice recording arrives through onRecordingSaved, is played back,
 * Base64-encoded and sent by sendAudioRequest. Any pending feedback entry (type "7") is posted and
 * removed before each new text query and whenever the activity pauses. The back key opens a
 * feedback dialog, whose showFeedbackDialog call also builds a new chatController.
 */
package com.example.imeddeskchatbot;

import app.network.RetryPolicy;
import com.android.volley.RequestQueue;
import app.ui.listeners.DoctorRequest;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.response.ResponseHandler;

import com.lanrano.aiimsgorakhpur.R;
import com.example.imeddeskchatbot.audiorecorder.uikit.RecordButton;

import androidx.core.app.ActivityCompat;

import app.sysavan.ui.AppCallbacks;

import d9.QueryContext;

import androidx.core.content.ContextCompat;


import app.labreport.ClickDispatcher;

import app.response2.ActivityHost;

import app.common2.PrescriptionCardViewHolder;
import app.common2.ScannerCallbacks;

import app.ui.handlers.MultiActionHandler;

import app.chat.ChatAdapter;
import app.chat.ChatInputListener;
import app.chat.ChatRequest;
import app.chat.ChatSourceListener;
import app.chat.ClearQueryClickListener;
import app.chat.DelayedClickListener;
import app.chat.DelayedItemClickRunnable;
import app.chat.FeedbackSubmitListener;
import app.chat.ClearInputListener;
import app.chat.LanguageSelectListener;
import app.chat.MultiViewAdapter;
import app.chat.OptionSelectionListener;
import app.chat.PlaySpeechClickListener;
import app.chat.ResponseListener;
import app.chat.SelectionOption;
import app.chat.SendQueryClickListener;
import app.chat.StartClickListener;
import app.chat.VoiceInputClickListener;

import audio.PlaybackCallback;
import app.help.QueryBottomSheetFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import app.task.LayoutChangeListener;
import app.task.SwitchTextWatcher;
import app.task.TouchListener;

import app.controller.ChatController;

import audio.RecordingCallback;
import app.help.MainActivityCallback;

import org.json.JSONArray;

import androidx.recyclerview.widget.DefaultItemAnimator;

import app.chat.ResultCallback;

import app.ui.sheet.FormRequest;

public class iMedDeskMainActivity extends ActivityHost implements ChatInputListener, ChatSourceListener, OptionSelectionListener, PlaybackCallback,
        RecordingCallback, MainActivityCallback {
    /**
     * Request code passed to requestPermissions and checked in onRequestPermissionsResult to pick
     * out this screen's permission result.
     */
    private static final int BASIC_PERMISSION_CODE = 200;
    /**
     * Start index for the scan in submitPendingFeedback, and the value that scan treats as "no
     * feedback entry found".
     */
    public static final int defaultValue = 0;
    // Handler of the main looper
    public final Handler handler = new Handler(Looper.getMainLooper());
    // ArrayList holding the chat messages
    public ArrayList<SelectionOption> messages = new ArrayList<>();
    public ArrayList<SelectionOption> tempMessages;
    // RecyclerView which shows the chat messages
    public RecyclerView chatRecycler;
    // Instance of ChatAdapter type which is set to messages list recycler view
    public ChatAdapter chatAdapter;
    // Selected enquiry category
    public String selectedCategory ="OPD_Enquiry";
    // Instance of RecyclerView which is used for options list of user
    public RecyclerView optionsRecycler;
    // Icons with Text Widgets Declaration
    public ImageView recordIcon;
    public ImageView playStopIcon;
    public EditText messageInput;
    public ImageButton sendButton;
    public ImageButton queryButton;
    public ImageView clearInputIcon;
    public ImageButton switchLanguageButton;
    public TextView toolbarTitle;
    public ImageButton backButton;
    // ChatController Variable
    public ChatController chatController;
    public QueryBottomSheetFragment chatHistory;
    public boolean permissionsGranted = false;
    public RecordButton recordButton = null;
    public ProgressBar progressBar = null;
    public ResponseHandler audioPlayer;
    public String userName = "UserName";
    public String crNumber = "123505545541545";
    public String feedbackText = "feedback not given";
    public boolean playState = true;
    public boolean isEnglish = true;
    /**
     * Permissions asked for on API levels below 30; onCreate replaces this with RECORD_AUDIO alone
     * from level 30 up.
     */
    public String[] requiredPermissions = new String[]{
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    public final void onRecordingSaved(String filePath) {
        // An empty path is ignored, so nothing is played or sent.
        if (!filePath.equalsIgnoreCase("")) {

            progressBar.setVisibility(View.VISIBLE);
            // The recording plays back locally while it is read and uploaded, and the play/stop
            // icon is shown so the user can control that playback.
            audioPlayer.playSound(filePath);
            playStopIcon.setVisibility(View.VISIBLE);
            try {
                Integer audioSize = (int) new File(filePath).length();
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                InputStream inputStream = new FileInputStream(new File(filePath));
                // The buffer is sized to the whole file, so one read usually gets everything.
                // Math.max keeps it at least one byte, so a zero-length file gives a 1-byte
                // buffer, the first read returns -1, and an empty Base64 string is sent.
                byte[] buffer = new byte[Math.max(audioSize, 1)];
                int len = 0;
                while (-1 != (len = inputStream.read(buffer))) {
                    byteArrayOutputStream.write(buffer, 0, len);
                }
                // NO_WRAP keeps the encoded audio on one line, without the line breaks that
                // Base64.DEFAULT would add.
                String finalAudioString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.NO_WRAP);
                sendAudioRequest(finalAudioString);
            } catch (Exception e) {
                e.toString();
                // Any failure while reading or encoding leaves this hint in the input box and
                // hides the progress bar, and no request is sent.
                messageInput.setText("Please speak properly");
                progressBar.setVisibility(View.GONE);
            }


        }
    }

    @Override
    public final void onPlaybackComplete() {
        // Playback ended by itself, so the icon goes back to play. playState is flipped here and
        // in onPlaybackStopped, so it alternates with each playback event.
        playStopIcon.setImageDrawable(getDrawable(R.drawable.baseline_play_arrow_24));
        playState = !playState;
    }

    @Override
    public final void onOptionSelected(SelectionOption option, boolean echo) {
        // With echo set, the chosen option is only shown in the chat as a type "6" entry, and
        // nothing is sent.
        if (echo) {
            messages.add(new SelectionOption("6", option.label, option.value));
            int position = messages.size() - 1;
            chatAdapter.notifyItemRangeInserted(position, 1);
            chatRecycler.smoothScrollToPosition(position);
        }
        else if (option.messageType.equalsIgnoreCase("5")) {
            // Type "5" options choose an enquiry category. Each known value posts a
            // DelayedItemClickRunnable 100 ms later with its own index: OPD_Enquiry 0,
            // Tariff_Enquiry 1, Lab_Enquiry 2. Any other value does nothing.
            switch (option.value) {
                case "OPD_Enquiry":
                    optionsRecycler.postDelayed(new DelayedItemClickRunnable(this, 0, 1), 100);
                    break;
                case "Tariff_Enquiry":
                    optionsRecycler.postDelayed(new DelayedItemClickRunnable(this, 1, 1), 100);
                    break;
                case "Lab_Enquiry":
                    optionsRecycler.postDelayed(new DelayedItemClickRunnable(this, 2, 1), 100);
                    break;
            }
        }
        else { sendMessage(option.label);
        }


    }

    @Override
    public final void onRecordingError(String persistentMessage) {
        Toast.makeText(this, persistentMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onPlaybackStopped() {
        playStopIcon.setImageDrawable(getDrawable(R.drawable.baseline_stop_24));
        playState = !playState;
    }

    @Override
    public final void onRecordingStarted() {
        Toast.makeText(this, "READY", Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imeddesk_activity_main);
        int apiLevel = Build.VERSION.SDK_INT;
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.header));
        // The RecyclerView id comes from the org.jitsi.meet.sdk R class, not from the app's own R.
        chatRecycler = findViewById(org.jitsi.meet.sdk.R.id.recyclerView);
        // Set up RecyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        chatRecycler.setLayoutManager(layoutManager);
        chatRecycler.setItemAnimator(new DefaultItemAnimator());
        progressBar = findViewById(R.id.custom_edit_text_progress_bar);
        Intent userIdIntent = getIntent();
        // Both extras replace the field defaults. If the intent lacks an extra, getStringExtra
        // returns null and the field becomes null.
        userName = userIdIntent.getStringExtra("username");
        crNumber = userIdIntent.getStringExtra("crno");
        sendButton = findViewById(R.id.sendButton);
        queryButton = findViewById(R.id.queryButton);
        messageInput = findViewById(R.id.msgInput);
        recordIcon = findViewById(R.id.bottomSheetRecord);
        playStopIcon = findViewById(R.id.playStopButton);
        clearInputIcon = findViewById(R.id.clear_msgInput);
        switchLanguageButton = findViewById(R.id.switchLanguage);
        toolbarTitle = findViewById(R.id.toolbar_title);
        backButton = findViewById(R.id.BackButton);
        // The text watcher and the layout and touch listeners are built with this activity plus a
        // numeric selector.
        messageInput.addTextChangedListener(new SwitchTextWatcher(this, 11));
        chatRecycler.addOnLayoutChangeListener(new LayoutChangeListener(this, 1));
        chatRecycler.setOnTouchListener(new TouchListener(this, 4));
        backButton.setOnClickListener(new StartClickListener(this));
        sendButton.setOnClickListener(new SendQueryClickListener(this));
        clearInputIcon.setOnClickListener(new ClearQueryClickListener(this));
        queryButton.setOnClickListener(new DelayedClickListener(this));
        recordIcon.setOnClickListener(new VoiceInputClickListener(this));
        playStopIcon.setOnClickListener(new PlaySpeechClickListener(this));
        recordButton = findViewById(R.id.recordButton);
        // The activity receives both the record events and the audio-record events, through its
        // RecordingCallback methods.
        recordButton.setRecordListener(this);
        recordButton.setAudioRecordListener(this);
        recordButton.setBeepEnabled(true);
       // From API level 30 only microphone access is requested. Below that, external storage read
       // and write are requested as well.
       if (apiLevel >= 30) {
            requiredPermissions = new String[] {
                    Manifest.permission.RECORD_AUDIO
            };
        }
        // Permissions are requested on every create. The result arrives later in
        // onRequestPermissionsResult, which also attaches the record touch listener.
        ActivityCompat.requestPermissions(this, requiredPermissions, BASIC_PERMISSION_CODE);
        // Checks permissions already granted at creation, so the record button works at once
        // without waiting for the request result. Below API 30, all three permissions must already
        // be granted.
        if (apiLevel >= 30 ? ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == 0 : ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == 0 && ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == 0 && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == 0) {
            RecordButton button = recordButton;
            View recordView = button.recordView;
            if (recordView != null) {
                // The touch listener is attached only when the record button has its inner
                // recordView.
                recordView.setOnTouchListener(new TouchListener(button, 3));
            }

        }

        audioPlayer = new ResponseHandler(this);
        // The language dialog opens on every create, before the user can type anything.
        showLanguageDialog();


        switchLanguageButton.setOnClickListener(new ClearInputListener(this));
    }
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == BASIC_PERMISSION_CODE) {
            if (Build.VERSION.SDK_INT >= 30) {
                // From API 30 one permission was asked, so only the first result is checked. Below
                // that, the first two results (record audio and write storage) must both be 0,
                // which is PackageManager.PERMISSION_GRANTED. Example: results [0, -1, 0] give
                // false.
                this.permissionsGranted = grantResults.length > 0 && grantResults[0] == 0;
            } else {
                this.permissionsGranted = grantResults.length > 1 && grantResults[0] == 0 && grantResults[1] == 0;
            }
            // The record touch listener is attached whatever the outcome. Only the toast below
            // depends on permissionsGranted.
            RecordButton button = recordButton;
            View recordView = button.recordView;
            if (recordView != null) {
                recordView.setOnTouchListener(new TouchListener(button, 3));
            }
        }
        // This runs for any request code, so a result for another code also shows the toast while
        // permissionsGranted is false.
        if (!this.permissionsGranted) {
            Toast.makeText(this, "You have to accept permissions to send voice", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Switches the input controls: any text shows send and clear and hides the recorder. An empty
     * box shows the recorder and hides send, clear and the play/stop icon.
     */
    public final void updateSendButtons() {
        if (messageInput.getText().length() > 0) {
            recordButton.setVisibility(View.INVISIBLE);
            sendButton.setVisibility(View.VISIBLE);
            clearInputIcon.setVisibility(View.VISIBLE);
            return;
        }
        recordButton.setVisibility(View.VISIBLE);
        sendButton.setVisibility(View.INVISIBLE);
        clearInputIcon.setVisibility(View.GONE);
        playStopIcon.setVisibility(View.GONE);
        if (audioPlayer != null) {
            // The MediaPlayer held in payload is released before a new ResponseHandler replaces
            // the old one, so playback of the previous recording stops when the input is cleared.
            if (audioPlayer.payload != null) {
                MediaPlayer mediaPlayer = (MediaPlayer) audioPlayer.payload;
                mediaPlayer.release();
                audioPlayer.payload = null;
            }

            audioPlayer = null;
            audioPlayer = new ResponseHandler(this);
            playStopIcon.setVisibility(View.GONE);
        }
    }

    public final void sendMessage(String message) {

        // Validation runs on the trimmed text, so the leading and trailing space patterns seldom
        // match. In practice, only two or more whitespace characters inside the text are rejected.
        // Example: "hi  there" shows "Multiple spaces between texts" and sends nothing.
        String trim = message.trim();
        if (trim.equals("")) {
            message = "Input is required";
        } else if (trim.matches(".*\\s") | trim.matches(".*\\s{2}.*") | trim.matches("\\s.*")) {
            if (trim.matches("\\s.*")) {
                message = "Input cannot begin with a space";
            } else if (trim.matches(".*\\s{2}.*")) {
                message = "Multiple spaces between texts";
            } else if (!trim.matches(".*\\s")) {
                // If only the two-space check failed on some other path, the method returns with
                // no toast and sends nothing.
                return;
            } else {
                message = "Blank space at the end of text";
            }

        } else {
            // Pending feedback is flushed first, so the feedback entry is gone before the new
            // entries are added.
            submitPendingFeedback();
            // Each query adds two entries with the same text, types "1" and "2". refreshChat then
            // notifies the adapter about the last position only.
            messages.add(new SelectionOption("1", trim, ""));
            messages.add(new SelectionOption("2", trim, ""));
            // Adding Chat RecyclerView
            chatRecycler.setAdapter(chatAdapter);
            refreshChat();
            messageInput.setText("");
            updateSendButtons();
            // Preparing To Pass Values to Web service
            ChatController chatController = this.chatController;
            String crNo = this.crNumber;
            String category = this.selectedCategory;
            QueryContext queryContext = new QueryContext();
            queryContext.activity = this;
            queryContext.query = trim;
            // The position is the index of the type "2" entry just added. For example, with four
            // messages after the adds, it is 3.
            queryContext.position = this.messages.size() - 1;
            // The same ResponseListener setup is passed twice, in the two listener positions of
            // DoctorRequest. The request carries the trimmed text, the CR number and the selected
            // category.
            DoctorRequest iMedRequest = new DoctorRequest(chatController, "https://service.example/nlu_service", new ResponseListener(chatController, queryContext, 0), new ResponseListener(chatController, queryContext, 0), trim, crNo, category, queryContext, 1);
            iMedRequest.setRetryPolicy(new RetryPolicy(10000));
            ((RequestQueue) chatController.requestQueue).add(iMedRequest);

            return;
        }
        // Reached only by the validation branches, and it shows the message they chose.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public final void sendAudioRequest(String returnedPathFromAudio) {

        ChatController chatController = this.chatController;
        // The dispatcher object is passed both as a callback and as a listener argument, so the
        // ASR request and its handlers share it.
        PrescriptionCardViewHolder callbackDispatcher = new PrescriptionCardViewHolder(this, 10);
        // The Base64 audio is posted to the speech-recognition endpoint. The success and error
        // handlers share the dispatcher and use selector 20.
        ChatRequest fragment1 = new ChatRequest(chatController, "https://service.example/asr_service", new ResponseListener(chatController, callbackDispatcher, 20), new ResponseHandler(chatController, callbackDispatcher, 20), returnedPathFromAudio, callbackDispatcher, 0);
        fragment1.setRetryPolicy(new RetryPolicy(10000));
        ((RequestQueue) chatController.requestQueue).add(fragment1);
    }
    public final void showLanguageDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_language_selection);
        // The dialog can be dismissed with back or an outside tap, and then the language listener
        // never runs.
        dialog.setCancelable(true);

        TextView dialogTitle = dialog.findViewById(R.id.dialog_title);
        RadioGroup languageRadioGroup = dialog.findViewById(R.id.language_radio_group);
        Button positiveButton = dialog.findViewById(R.id.dialog_positive_button);
        // The language choice is handled only when the positive button is pressed, by a listener
        // that holds the radio group and closes the dialog.
        positiveButton.setOnClickListener(new LanguageSelectListener(this,languageRadioGroup,dialog));

        dialog.show();
    }
    public final void refreshChat() {
        // Assumes the newest entry is last and that the adapter is backed by messages.
        int lastMessagePosition = messages.size() - 1;
        chatAdapter.notifyItemInserted(lastMessagePosition);
        chatRecycler.smoothScrollToPosition(lastMessagePosition);
    }
    public final void submitPendingFeedback() {
        // Find the last feedback message (type "7") and send it before it is removed
        int feedbackPosition = defaultValue;
        for (int i = defaultValue; i < messages.size(); i++) {
            if (messages.get(i).messageType.equalsIgnoreCase("7")) {
                feedbackPosition = i;
            }
        }
        if (feedbackPosition != 0) {
            ChatController chatController = this.chatController;
            // The entry's value is sent as the source field, and its label holds the answers
            // separated by "|". Example: label "Yes|No|Typed" becomes the JSON array
            // ["Yes","No","Typed"].
            String from = messages.get(feedbackPosition).value;
            String to = messages.get(feedbackPosition).label;
            String feedback = feedbackText;
            String crNo = crNumber;
            ScannerCallbacks scannerCallbacks = new ScannerCallbacks(this, 8);
            String[] split = to.split("\\|");
            JSONArray answers = new JSONArray();
            for (String obj : split) {
                answers.put(obj);
            }
            FormRequest feedbackRequest = new FormRequest(chatController, new AppCallbacks(chatController, 12), new MultiActionHandler(chatController, 9), from, answers, feedback, crNo, scannerCallbacks);
            feedbackRequest.setRetryPolicy(new RetryPolicy(10000));
            ((RequestQueue) chatController.requestQueue).add(feedbackRequest);
            // The entry is removed without notifying the adapter. feedbackText is reset so a later
            // entry is not sent with the old comment.
            messages.remove(feedbackPosition);
            feedbackText = "feedback not given";
        }
    }
    public final void showFeedbackDialog() {
        // Each call replaces chatController and chatHistory with new instances built for the
        // current language flag.
        chatController = new ChatController(this, isEnglish);
        chatHistory = new QueryBottomSheetFragment(this, selectedCategory, isEnglish);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflate = getLayoutInflater().inflate(R.layout.feedback_alertview, null);
        builder.setView(inflate);
        final AlertDialog create = builder.create();
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerViewYesNo);
        AppCompatTextView textView = (AppCompatTextView) inflate.findViewById(R.id.question_rating);
        AppCompatTextView textView2 = (AppCompatTextView) inflate.findViewById(R.id.feedback_tv);
        RatingBar ratingBar = (RatingBar) inflate.findViewById(R.id.ratingBar);
        Button button = (Button) inflate.findViewById(R.id.submit_btn);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.closeButton);
        EditText feedbackInput = (EditText) inflate.findViewById(R.id.editTextFeedback);
        final ProgressBar progressBar = (ProgressBar) inflate.findViewById(org.jitsi.meet.sdk.R.id.progressBar);
        if (create.getWindow() != null) {
            create.getWindow().setBackgroundDrawableResource(R.drawable.alertview_cornor_radius);
        }
        // The questions and the option lists are matched by index, so entry i of feedbackOptions
        // holds the two choices for question i. Both branches add three of each.
        ArrayList<String> feedbackQuestions = new ArrayList<>();
        ArrayList feedbackOptions = new ArrayList();
        if (isEnglish) {
            feedbackQuestions.addAll(Arrays.asList("How did you ask your query ", "Did we understand your queries accurately?", "Could you get answer of your query correctly?"));
            feedbackOptions.add(Arrays.asList("By speaking", "By typing"));
            feedbackOptions.add(Arrays.asList("Yes", "No"));
            feedbackOptions.add(Arrays.asList("Yes", "No"));
            textView.setText("How will you rate the system?");
            textView2.setText("Any additional comment or feedback.");
        } else {
            // The non-English branch fills the same three questions, option pairs and labels in
            // Hindi, and also sets a Hindi hint on the comment box.
            feedbackQuestions.addAll(Arrays.asList("आपने अपना प्रश्न कैसे पूछा - बोलकर / टाइप करके?", "क्या चैटबॉट ने आपके प्रश्नों को सही ढंग से समझा?", "क्या आपको अपने प्रश्न का उत्तर सही मिला?"));
            feedbackOptions.add(Arrays.asList("बोलकर", "टाइप करके"));
            feedbackOptions.add(Arrays.asList("हाँ", "नहीं"));
            feedbackOptions.add(Arrays.asList("हाँ", "नहीं"));
            textView.setText("आप इस सिस्टम का मूल्यांकन कैसे करेंगे?");
            textView2.setText("कोई अतिरिक्त टिप्पणी या फीडबैक को साझा करें।");
            feedbackInput.setHint("अपना फीडबैक यहां लिखें...");
        }
        final MultiViewAdapter multiViewAdapter = new MultiViewAdapter(feedbackQuestions, feedbackOptions, isEnglish);
        recyclerView.setAdapter(multiViewAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The submit listener reads the adapter's answers, the rating and the comment, and uses
        // the dialog's own progress bar and the dialog itself.
        button.setOnClickListener(new FeedbackSubmitListener(this, progressBar, multiViewAdapter, ratingBar, feedbackInput, create, feedbackQuestions));
        create.show();
        imageView.setOnClickListener(new ClickDispatcher(13, this, create));
    }
        public void hideKeyboard(View view) {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // Only the back key is handled here. It opens the feedback dialog, and returning true
        // consumes the event, so back does not close the activity directly.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, keyEvent);
        }
        showFeedbackDialog();
        return true;
    }
    @Override
    public final void onPause() {
        super.onPause();
        // Pending feedback is posted whenever the screen leaves the foreground, not only when it
        // closes.
        submitPendingFeedback();
    }

}
