/*
 * Full-screen ringing screen for an incoming call. onCreate shows the doctor's name, starts
 * vibration and the default ringtone, and schedules a delayed UiTaskRunnable. Accepting stops the
 * alerts, cancels notification 1, dismisses the keyguard and launches a Jitsi conference in a room
 * named by requestId. Rejecting stops the alerts and removes the task. The static callCount links
 * accept to onResume: when the screen resumes after an accept, it opens SplashScreen and finishes.
 */
package com.lanrano.aiimsgeneric.Notification;

import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanrano.aiimsgeneric.SplashScreen;
import com.lanrano.aiimsgorakhpur.R;
import androidx.core.app.NotificationManagerCompat;

import java.net.MalformedURLException;
import java.net.URL;

import org.jitsi.meet.sdk.JitsiMeet;
import org.jitsi.meet.sdk.JitsiMeetActivity;
import org.jitsi.meet.sdk.JitsiMeetConferenceOptions;

import app.response2.ActivityHost;
import app.response2.UiTaskRunnable;

public class RingActivity extends ActivityHost {
    /**
     * Static, so it outlives each instance; btnAccept increments it and onResume resets it to 0.
     */
    public static int callCount = 0;
    public String doctorName;
    public boolean handled = false;
    /**
     * nameView and nameTextView are both bound to the same tv_name view.
     */
    public TextView nameView;
    public Ringtone ringtone;
    public String requestId;
    public Vibrator vibrator;
    public AppCompatTextView nameTextView;

    public void btnAccept(View view) {
        this.ringtone.stop();
        this.vibrator.cancel();
        callCount++;
        String str = this.requestId;
        Context applicationContext = getApplicationContext();
        NotificationManagerCompat.from(applicationContext).cancel(null, 1);
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService("keyguard");
        // From API 26 the keyguard is dismissed through KeyguardManager; below that, 4194304 is
        // FLAG_DISMISS_KEYGUARD.
        if (Build.VERSION.SDK_INT >= 26) {
            keyguardManager.requestDismissKeyguard(this, null);
        } else {
            getWindow().addFlags(4194304);
        }
        try {
            JitsiMeet.setDefaultConferenceOptions(new JitsiMeetConferenceOptions.Builder().setServerURL(new URL("https://conference.example")).setSubject(this.doctorName).build());
            // The room is given as the full server URL plus requestId, and the prejoin page is off
            // so joining starts at once.
            JitsiMeetActivity.launch(this, new JitsiMeetConferenceOptions.Builder().setSubject(this.doctorName).setRoom("https://conference.example/" + str).setFeatureFlag("prejoinpage.enabled", false).build());
            this.handled = true;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // A bad server URL is rethrown unchecked, which ends the accept with an exception.
            throw new RuntimeException("Invalid server URL!");
        }
    }

    public void btnReject(View view) {
        this.ringtone.stop();
        this.vibrator.cancel();
        this.handled = true;
        finishAndRemoveTask();
        Context applicationContext = getApplicationContext();
        NotificationManagerCompat.from(applicationContext).cancel(null, 1);
    }

    @Override
    public final void onBackPressed() {
        this.ringtone.stop();
        this.vibrator.cancel();
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_ring);
        // 524288 is FLAG_SHOW_WHEN_LOCKED, 2097152 is FLAG_TURN_SCREEN_ON and 128 is
        // FLAG_KEEP_SCREEN_ON, so the call appears over the lock screen.
        getWindow().addFlags(524288);
        getWindow().addFlags(2097152);
        getWindow().addFlags(128);
        this.nameView = (TextView) findViewById(R.id.tv_name);
        this.nameTextView = (AppCompatTextView) findViewById(R.id.tv_name);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.requestId = extras.getString("requestId");
            // If the extra is missing, string concatenation gives "Dr. null".
            this.doctorName = "Dr. " + extras.getString("doctorsName");
            this.nameView.setText(this.doctorName);
            this.nameTextView.setText(this.doctorName);
        }
        new Handler().postDelayed(new UiTaskRunnable(this, 25), 20000L);
        this.vibrator = (Vibrator) getSystemService("vibrator");
        // Repeat -1 plays the pattern once: three 1000 ms buzzes and a 20000 ms buzz with no gaps,
        // then 100 ms off.
        this.vibrator.vibrate(new long[]{0, 1000, 0, 1000, 0, 1000, 0, 20000, 100}, -1);
        // 1 is RingtoneManager.TYPE_RINGTONE.
        Uri defaultUri = RingtoneManager.getDefaultUri(1);
        this.ringtone = RingtoneManager.getRingtone(getApplicationContext(), defaultUri);
        this.ringtone.play();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A count of 1 or more means a call was accepted, so returning here sends the user to
        // SplashScreen in a fresh task (NEW_TASK | CLEAR_TOP).
        if (callCount >= 1) {
            Intent intent = new Intent(this, SplashScreen.class);
            intent.addFlags(335544320);
            startActivity(intent);
            callCount = 0;
            finish();
        }
    }
}
