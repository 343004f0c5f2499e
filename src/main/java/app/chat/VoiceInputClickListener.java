package app.chat;

import android.view.View;

import app.events.EventCallback;
import app.voicerecord.VoiceRecordSheet;
import app.widget.StateAction;

import com.example.imeddeskchatbot.iMedDeskMainActivity;

public final class VoiceInputClickListener implements View.OnClickListener {
    public final iMedDeskMainActivity activity;

    public VoiceInputClickListener(iMedDeskMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        VoiceRecordSheet voiceRecordSheet = new VoiceRecordSheet();
        voiceRecordSheet.recorder = null;
        voiceRecordSheet.isRecording = false;
        voiceRecordSheet.isEnabled = true;
        voiceRecordSheet.stateAction = new StateAction(3);
        voiceRecordSheet.eventCallback = new EventCallback(0);
        voiceRecordSheet.isCancelled = false;
        // These three permissions are the full set the sheet is given. The activity receives its
        // results as listener.
        voiceRecordSheet.requiredPermissions = new String[]{"android.permission.RECORD_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        voiceRecordSheet.listener = activity;
        voiceRecordSheet.m0(activity.getSupportFragmentManager(), "VOICE");
    }
}
