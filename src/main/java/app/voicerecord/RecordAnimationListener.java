/*
 * Animation callbacks for a RecordButton that start or stop recording as its animation finishes,
 * chosen by the type given at construction. Type 0 beeps at animation start when the button's beep
 * is enabled. When the animation ends, it shows the indicator, restarts the chronometer from the
 * current time and starts the audio recorder. Any other type does nothing at start. At the end it
 * hides the indicator, stops the recorder, then stops the chronometer. Each button part is
 * null-checked, so a missing view or recorder skips only that step.
 */
package app.voicerecord;

import android.media.ToneGenerator;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Animation;
import android.widget.Chronometer;

import com.example.imeddeskchatbot.audiorecorder.uikit.RecordButton;

import audio.AudioRecorder;

public final class RecordAnimationListener implements Animation.AnimationListener {
    /**
     * 0 marks the recording-start animation; every other value marks the stop animation.
     */
    public final int type;
    public final RecordButton button;

    public RecordAnimationListener(RecordButton recordButton, int i) {
        this.type = i;
        this.button = recordButton;
    }

    @Override // android.view.animation.Animation.AnimationListener
    public final void onAnimationEnd(Animation animation) {
        switch (this.type) {
            case 0:
                View view = this.button.indicatorView;
                if (view != null) {
                    view.setVisibility(View.VISIBLE);
                }
                Chronometer chronometer = this.button.chronometer;
                if (chronometer != null) {
                    // setBase to elapsedRealtime makes the chronometer count from 00:00 at the
                    // moment the animation ends.
                    chronometer.setBase(SystemClock.elapsedRealtime());
                }
                Chronometer chronometer2 = this.button.chronometer;
                if (chronometer2 != null) {
                    chronometer2.start();
                }
                AudioRecorder audioRecorder = this.button.audioRecorder;
                if (audioRecorder != null) {
                    audioRecorder.startRecording();
                    return;
                }
                return;
            // The recorder is stopped before the chronometer, so the displayed time freezes after
            // recording has ended.
            default:
                View view2 = this.button.indicatorView;
                if (view2 != null) {
                    view2.setVisibility(View.GONE);
                }
                AudioRecorder audioRecorder2 = this.button.audioRecorder;
                if (audioRecorder2 != null) {
                    audioRecorder2.stopRecording();
                }
                Chronometer chronometer3 = this.button.chronometer;
                if (chronometer3 != null) {
                    chronometer3.stop();
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (this.type) {
            case 0:
                if (this.button.getBeepEnabled()) {
                    // ToneGenerator takes a stream type and a volume of 70; startTone plays tone
                    // type 44 for 150 ms. A new generator is created for each beep.
                    new ToneGenerator(3, 70).startTone(44, 150);
                    return;
                }
                return;
            default:
                return;
        }
    }
}
