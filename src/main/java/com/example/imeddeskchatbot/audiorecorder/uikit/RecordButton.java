/*
 * Builds the hold-to-talk control in code: a hidden red dot, a timer showing 00:00 and a
 * microphone, laid out in one vertically centred row. The three views are kept in public fields
 * for the code that animates them. audioRecorder stays null until setAudioRecordListener is
 * called. recordListener and beepEnabled are plain state with no effect inside this class.
 */
package com.example.imeddeskchatbot.audiorecorder.uikit;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lanrano.aiimsgorakhpur.R;

import audio.AudioRecorder;
import audio.PlaybackCallback;
import audio.RecordingCallback;

/**
 * Hold-to-talk button of the chat bar: a microphone (recordView) with a red recording dot
 * (indicatorView) and a running timer (chronometer) beside it. The host attaches the touch
 * listener that animates the microphone; the animation's end starts or stops audioRecorder, which
 * reports to the listener given to setAudioRecordListener.
 */
public class RecordButton extends LinearLayout {
    public View recordView;
    public View indicatorView;
    public Chronometer chronometer;
    public AudioRecorder audioRecorder;
    public PlaybackCallback recordListener;
    private boolean beepEnabled;

    public RecordButton(Context context) {
        this(context, null);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Sizes are given in dp and multiplied by density, with the casts truncating. On a 2.0
        // screen the dot is 20 px, each margin 8 px and the microphone 80 px.
        float density = context.getResources().getDisplayMetrics().density;

        View indicator = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.RED);
        indicator.setBackground(dot);
        // A GONE view takes no space. While the dot is hidden, the timer and microphone sit at the
        // start of the row; they move over by the dot and its margin when it appears.
        indicator.setVisibility(View.GONE);
        int dotSize = (int) (10 * density);
        LayoutParams dotParams = new LayoutParams(dotSize, dotSize);
        dotParams.setMarginEnd((int) (4 * density));
        addView(indicator, dotParams);
        indicatorView = indicator;

        Chronometer timer = new Chronometer(context);
        // Only the text is set; nothing in this class sets the chronometer's base or starts it.
        timer.setText("00:00");
        LayoutParams timerParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        timerParams.setMarginEnd((int) (4 * density));
        addView(timer, timerParams);
        chronometer = timer;

        ImageView mic = new ImageView(context);
        mic.setImageResource(R.drawable.ic_record_mic);
        int micSize = (int) (40 * density);
        addView(mic, new LayoutParams(micSize, micSize));
        recordView = mic;
    }

    public boolean getBeepEnabled() {
        return beepEnabled;
    }

    public void setBeepEnabled(boolean beepEnabled) {
        this.beepEnabled = beepEnabled;
    }

    /** The screen told about the recorded clip's playback. */
    public void setRecordListener(PlaybackCallback listener) {
        this.recordListener = listener;
    }

    /** The screen the recorder reports to: started, saved (with the file's path) or failed. */
    public void setAudioRecordListener(RecordingCallback listener) {
        // Each call builds a new AudioRecorder and replaces any earlier one, rather than changing
        // the old recorder's listener.
        this.audioRecorder = new AudioRecorder(listener, getContext());
    }
}
