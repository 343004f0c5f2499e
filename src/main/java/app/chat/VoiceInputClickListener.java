/*
 * Opens a new voice-recording bottom sheet on each click, tagged "VOICE" in the activity's support
 * fragment manager.
 */
package app.chat;

import android.view.View;

import icons.RecordIcons;
import app.voicerecord.VoiceRecordSheet;
import app.task.ObjectHolder;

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
        voiceRecordSheet.readyToRecord = false;
        // All fields are set before show, and the activity is made the sheet's listener. The sheet
        // starts marked as permissions granted and not ready to record, with audio recording and
        // external storage read and write in its permission list.
        voiceRecordSheet.permissionsGranted = true;
        voiceRecordSheet.labels = new ObjectHolder(3);
        voiceRecordSheet.icons = new RecordIcons();
        voiceRecordSheet.recordingCancelled = false;
        voiceRecordSheet.permissions = new String[]{"android.permission.RECORD_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
        voiceRecordSheet.listener = activity;
        voiceRecordSheet.show(activity.getSupportFragmentManager(), "VOICE");
    }
}
