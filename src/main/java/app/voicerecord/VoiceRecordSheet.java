/*
 * Bottom sheet for recording a voice clip by holding a button, then playing, deleting or sending
 * it. Pressing down calls setRecording(true), which starts the recorder after 50 ms; releasing
 * calls setRecording(false), which moves to the recorded state. In that state the record button
 * switches from touch to click and acts as play/pause. The saved path arrives in onRecordingSaved,
 * is kept in audioPath and is played at once. Send passes the path to listener and dismisses the
 * sheet. Delete and dismiss both return the sheet to its start state through resetRecorder. labels
 * and icons are read in onCreateView, so they must be set before the view is created.
 */
package app.voicerecord;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanrano.aiimsgorakhpur.R;


import androidx.core.content.ContextCompat;

import java.io.File;

import bottomsheet.BaseBottomSheetFragment;

import app.task.ObjectHolder;

import icons.RecordIcons;

import audio.AudioRecorder;

import audio.PlaybackCallback;

import audio.RecordingCallback;

import app.response.ResponseHandler;

import app.http.KotlinChecks;

public final class VoiceRecordSheet extends BaseBottomSheetFragment implements View.OnClickListener, View.OnTouchListener, RecordingCallback, PlaybackCallback {
    public AudioRecorder recorder;
    /**
     * Playback helper: payload holds the MediaPlayer and host receives its PlaybackCallback calls.
     * It is recreated in resetRecorder.
     */
    public ResponseHandler player;
    public ImageView deleteButton;
    public ImageView sendButton;
    public TextView actionInfo;
    public ImageView recordButton;
    /**
     * Supplies the texts through getFirst to getSeventh.
     */
    public ObjectHolder labels;
    public RecordIcons icons;
    public TextView infoText;
    public Chronometer chronometer;
    public TextView closePanel;
    public String audioPath;
    public String[] permissions;
    /**
     * When true, a record-button click starts the MediaPlayer; when false, it pauses playback.
     * setPlayer flips it and resetRecorder sets it to true.
     */
    public boolean readyToRecord;
    /**
     * Set 700 ms after onRecordingStarted. Cleared by setRecording(true) and by showRecordedState.
     * Decides whether a release shows the recorded state at once or after a 1000 ms delay.
     */
    public boolean recordingCancelled;
    public boolean permissionsGranted;
    /**
     * Receives the saved path on send and the path on a recording error.
     */
    public RecordingCallback listener;

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setStyle(0, R.style.AppBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        final View inflate = layoutInflater.inflate(R.layout.fragment_bottom_voice_record, viewGroup, false);
        // From API 30 (R) only RECORD_AUDIO is requested; older versions also ask for both
        // external storage permissions. Request code 200 is matched in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            this.permissions = new String[]{"android.permission.RECORD_AUDIO"};
        } else {
            this.permissions = new String[]{"android.permission.RECORD_AUDIO", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        }
        this.requestPermissions(this.permissions, 200);
        this.chronometer = inflate.findViewById(R.id.chr_record_duration);
        this.infoText = inflate.findViewById(R.id.txt_record_info);
        this.recordButton = inflate.findViewById(R.id.btn_record);
        this.closePanel = inflate.findViewById(R.id.close_record_panel);
        this.deleteButton = inflate.findViewById(R.id.audio_delete);
        this.sendButton = inflate.findViewById(R.id.audio_send);
        (this.actionInfo = inflate.findViewById(R.id.audio_action_info)).setText((String) this.labels.getSecond());
        this.infoText.setText((String) this.labels.getFirst());
        this.recordButton.setImageDrawable(this.requireActivity().getDrawable(this.icons.micIcon));
        this.deleteButton.setImageDrawable(this.requireActivity().getDrawable(this.icons.deleteIcon));
        this.sendButton.setImageDrawable(this.requireActivity().getDrawable(this.icons.sendIcon));
        // If the permissions are already granted, the recorder is set up here. Otherwise setup
        // waits for the permission result.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (ContextCompat.checkSelfPermission(this.requireActivity(), "android.permission.RECORD_AUDIO") == 0) {
                this.initRecorder();
            }
        } else if (ContextCompat.checkSelfPermission(this.requireActivity(), "android.permission.RECORD_AUDIO") == 0 && ContextCompat.checkSelfPermission(this.requireActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") == 0 && ContextCompat.checkSelfPermission(this.requireActivity(), "android.permission.READ_EXTERNAL_STORAGE") == 0) {
            this.initRecorder();
        }
        return inflate;
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] names, final int[] results) {
        // From API 30 only the first result must equal 0 (PERMISSION_GRANTED). Below 30 the first
        // two must, and the third result is not checked. initRecorder runs even when access was
        // denied, and the sheet is then dismissed.
        if (requestCode == 200) {
            if (Build.VERSION.SDK_INT >= 30) {
                this.permissionsGranted = (results.length > 0 && results[0] == 0);
            } else {
                this.permissionsGranted = (results.length > 1 && results[0] == 0 && results[1] == 0);
            }
            this.initRecorder();
        }
        // For any other request code the flag keeps its earlier value. So the sheet closes unless
        // a previous result had granted access.
        if (!this.permissionsGranted) {
            this.dismissSheet();
        }
    }

    @Override
    public void onRecordingSaved(final String audioPath) {
        this.audioPath = audioPath;
        // The recording plays back as soon as it is saved.
        this.player.playSound(audioPath);
    }

    @Override
    public void onPlaybackComplete() {
        this.setPlayer(false);
    }

    @Override
    public void onRecordingError(final String audioPath) {
        this.audioPath = null;
        final RecordingCallback listener = this.listener;
        if (listener != null) {
            listener.onRecordingError(audioPath);
        }
        this.dismissSheet();
    }

    @Override
    public void onPlaybackStopped() {
        this.setPlayer(true);
    }

    @Override
    public void onRecordingStarted() {
        // Task type 2 sets recordingCancelled after 700 ms. If recording started at 0 ms and the
        // button is released at 300 ms, the flag is still false and the recorded state appears
        // after a further 1000 ms. A release at 900 ms finds the flag true and shows it at once.
        new Handler().postDelayed(new RecordDelayedTask(this, 2), 700L);
    }

    @Override
    public void dismissSheet() {
        // Resetting after super puts the recorder, player and views back in their start state for
        // the next time the sheet is shown.
        super.dismissSheet();
        this.resetRecorder();
        this.chronometer.setBase(SystemClock.elapsedRealtime());
        this.chronometer.stop();
    }

    private void setPlayer(final boolean playing) {
        // true shows the fifth label and the pause icon; false shows the fourth label and the play
        // icon. readyToRecord is toggled rather than set, so these calls must alternate to stay in
        // step.
        this.infoText.setText((String)(playing ? this.labels.getFifth() : this.labels.getFourth()));
        this.recordButton.setImageDrawable(this.requireActivity().getDrawable(playing ? this.icons.pauseIcon : this.icons.playIcon));
        this.readyToRecord = !this.readyToRecord;
    }

    public final void setRecording(final boolean b) {
        if (b) {
            this.recordingCancelled = false;
            this.actionInfo.setText((String) this.labels.getSixth());
            this.recordButton.setImageDrawable(this.requireActivity().getDrawable(this.icons.recordingIcon));
            // The 50 ms delay lets the UI switch to the recording icon before task type 0 starts
            // the recorder.
            new Handler().postDelayed(new RecordDelayedTask(this, 0), 50L);
        }
        else {
            // A release after the 700 ms mark shows the recorded state at once. An earlier release
            // waits 1000 ms, and task type 1 then forces the timer text to "00:01".
            if (this.recordingCancelled) {
                this.showRecordedState();
            }
            else {
                new Handler().postDelayed(new RecordDelayedTask(this, 1), 1000L);
            }
        }
    }

    @Override
    public void onClick(final View view) {
        if (this.recordButton.getId() == view.getId()) {
            if (this.readyToRecord) {
                final ResponseHandler player = this.player;
                // The host callback's onPlaybackStopped runs setPlayer(true): pause icon, fifth
                // label and readyToRecord flipped to false, so the next click pauses.
                final MediaPlayer mediaPlayer = (MediaPlayer) player.payload;
                if (mediaPlayer != null) {
                    KotlinChecks.checkNotNull(mediaPlayer);
                    mediaPlayer.start();
                }
                final PlaybackCallback callback = (PlaybackCallback) player.host;
                if (callback != null) {
                    callback.onPlaybackStopped();
                }
            }
            else {
                this.player.pausePlayback();
            }
        }
        else if (this.deleteButton.getId() == view.getId()) {
            // Deletion is tried three ways: the path, the canonical file, then the app's private
            // file of that name. A null audioPath makes File throw; the catch swallows it, and the
            // sheet is still reset afterwards.
            if (this.deleteButton.getVisibility() == View.VISIBLE) {
                try {
                    final File file = new File(this.audioPath);
                    file.delete();
                    if (file.exists()) {
                        file.getCanonicalFile().delete();
                        if (file.exists()) {
                            this.requireActivity().deleteFile(file.getName());
                        }
                    }
                }
                catch (Exception ex) {
                    ex.printStackTrace();
                }
                this.resetRecorder();
                this.chronometer.setBase(SystemClock.elapsedRealtime());
                this.chronometer.stop();
            }
        }
        else {
            if (this.sendButton.getId() == view.getId()) {
                // A hidden send button or an empty path returns without dismissing. Otherwise the
                // listener is notified and control falls through to dismissSheet.
                if (this.sendButton.getVisibility() != View.VISIBLE || TextUtils.isEmpty(this.audioPath)) {
                    return;
                }
                final String audioPath = this.audioPath;
                final RecordingCallback listener = this.listener;
                if (listener != null) {
                    listener.onRecordingSaved(audioPath);
                }
            }
            else if (this.closePanel.getId() != view.getId()) {
                return;
            }
            this.dismissSheet();
        }
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        // 0 is ACTION_DOWN, while 1 (ACTION_UP), 3 (ACTION_CANCEL) and 12 (ACTION_BUTTON_RELEASE) end the hold. Any
        // other action returns false and is not consumed.
        final int action = motionEvent.getAction();
        String textSequence;
        if (action != 0) {
            if (action != 1 && action != 3 && action != 12) {
                return false;
            }
            // Release stops the chronometer at once, while setRecording(false) may delay the
            // recorded state by 1000 ms.
            this.setRecording(false);
            this.closePanel.setVisibility(View.VISIBLE);
            this.closePanel.setEnabled(true);
            this.chronometer.stop();
        }
        else {
            this.setRecording(true);
            this.closePanel.setVisibility(View.INVISIBLE);
            this.closePanel.setEnabled(false);
            // setBase to now followed by stop and start restarts the displayed time from 00:00 on
            // each press.
            this.chronometer.setBase(SystemClock.elapsedRealtime());
            this.chronometer.stop();
            this.chronometer.start();
            textSequence = (String) this.labels.getThird();
            (this.infoText).setText(textSequence);
            return true;
        }
        textSequence = (String) this.labels.getSeventh();
        (this.infoText).setText(textSequence);
        return true;
    }

    public final void resetRecorder() {
        // readyToRecord is always set to true. The recorder and player are replaced only if they
        // already exist, so calling this before initRecorder leaves them null.
        this.readyToRecord = true;
        final AudioRecorder recorder = this.recorder;
        if (recorder != null) {
            if (recorder.recorder != null) {
                ((MediaRecorder) recorder.recorder).release();
                recorder.recorder = null;
                recorder.recording = false;
            }
            this.recorder = null;
            this.recorder = new AudioRecorder(this, this.requireContext());
        }
        final ResponseHandler player = this.player;
        if (player != null) {
            if (player.payload != null) {
                KotlinChecks.checkNotNull((MediaPlayer)(player).payload);
                ((MediaPlayer)(this.player).payload).release();
                (this.player).payload = null;
            }
            this.player = null;
            this.player = new ResponseHandler(this);
        }
        // The record button goes back to hold-to-record: its click listener is cleared and touch
        // handling is restored.
        this.recordButton.setOnClickListener((View.OnClickListener)null);
        this.recordButton.setOnTouchListener((View.OnTouchListener)this);
        this.deleteButton.setVisibility(View.INVISIBLE);
        this.sendButton.setVisibility(View.INVISIBLE);
        this.recordButton.setImageDrawable(this.requireActivity().getDrawable(this.icons.micIcon));
        this.infoText.setText((String) this.labels.getFirst());
        this.actionInfo.setText((String) this.labels.getSecond());
        this.chronometer.setText("00:00");
    }

    public final void initRecorder() {
        // Called from onCreateView and again from onRequestPermissionsResult, so a grant after
        // creation builds a fresh recorder and player. Only the record button gets a touch
        // listener, since it is a hold button until showRecordedState.
        this.recorder = new AudioRecorder(this, this.requireContext());
        this.player = new ResponseHandler(this);
        this.closePanel.setOnClickListener(this);
        this.deleteButton.setOnClickListener(this);
        this.sendButton.setOnClickListener(this);
        this.recordButton.setOnTouchListener(this);
    }

    public final void showRecordedState() {
        // Does nothing when getHostActivity returns null, so a delayed task that runs after the
        // sheet has left its activity changes no views.
        if (this.getHostActivity() != null) {
            this.deleteButton.setVisibility(View.VISIBLE);
            this.sendButton.setVisibility(View.VISIBLE);
            this.actionInfo.setText((String) this.labels.getFourth());
            this.chronometer.stop();
            this.recordButton.setOnTouchListener((View.OnTouchListener)null);
            this.recordButton.setOnClickListener((View.OnClickListener)this);
            this.recordButton.setImageDrawable(this.requireActivity().getDrawable(this.icons.playIcon));
            // The recorder is stopped only after the views switch, and the recorder must already
            // exist here.
            this.recorder.stopRecording();
            this.recordingCancelled = false;
        }
    }
}
