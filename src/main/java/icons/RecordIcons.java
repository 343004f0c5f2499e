package icons;

import com.lanrano.aiimsgorakhpur.R;

/**
 * The drawables of the voice-record sheet, one per state of its buttons.
 */
public final class RecordIcons {
    public int micIcon = R.drawable.ic_record_mic;
    public int recordingIcon = R.drawable.ic_record_recording;
    public int playIcon = R.drawable.baseline_play_arrow_24;
    public int pauseIcon = R.drawable.baseline_pause_24;
    public int deleteIcon = R.drawable.ic_record_delete;
    public int sendIcon = R.drawable.ic_record_send;
}
