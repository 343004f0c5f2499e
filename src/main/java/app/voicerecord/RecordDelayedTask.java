/*
 * Runnable that VoiceRecordSheet posts with a delay. Type 0 starts the sheet's recorder, type 1
 * shows the recorded state and sets the timer text to "00:01", and any other type sets
 * recordingCancelled.
 */
package app.voicerecord;

public final class RecordDelayedTask implements Runnable {
	public final int type;
	public final VoiceRecordSheet sheet;
	public RecordDelayedTask(VoiceRecordSheet sheet, int position) {
		this.type = position;
		this.sheet = sheet;
	}
	@Override
	public final void run() {
		switch (this.type) {
			case 0:
				this.sheet.recorder.startRecording();
				return;
			case 1:
				this.sheet.showRecordedState();
				this.sheet.chronometer.setText("00:01");
				return;
			default:
				this.sheet.recordingCancelled = true;
		}
	}
}
