/*
 * Turns incoming Firebase messages into notifications. A data message with a non-empty requestId
 * stores the doctor's name in CallState and posts an incoming-call notification whose full-screen
 * intent opens RingActivity. Any other data message becomes a plain alert built from its body and
 * title. A notification payload, when present, is handled separately afterwards. Every alert here
 * is posted under notification ID 1, so a later one replaces an earlier one, and RingActivity
 * clears it by cancelling ID 1.
 */
package com.lanrano.aiimsgeneric.Notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.PorterDuff;
import android.graphics.drawable.Icon;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.lanrano.aiimsgeneric.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.SplashScreen;
import com.lanrano.aiimsgorakhpur.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.Objects;

import util.AppLog;
import util.CallState;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onNewToken(String token) {
    }

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // The labelled block lets a successful call notification skip the plain alert by breaking
        // out of it.
        handled:
        {
            if (!data.isEmpty()) {
                // A data message carrying a requestId announces an incoming call.
                if (data.get("requestId") != null && !Objects.equals(data.get("requestId"), "")) {
                    Bundle bundle = new Bundle();
                    for (Map.Entry<String, String> entry : data.entrySet()) {
                        String dataPayLoad = "dataPayLoad: " + entry.getKey() + " " + entry.getValue();
                        // Each key/value pair is logged only when AppLog.logLevel is 4 or lower.
                        if (AppLog.logLevel <= 4) {
                            AppLog.log(dataPayLoad);
                        }
                        bundle.putString(entry.getKey(), entry.getValue());
                    }
                    try {
                        String title = data.get("title");
                        String body = data.get("body");
                        CallState.doctorName = data.get("doctor");
                        String requestId = data.get("requestId");
                        showIncomingCallNotification(CallState.doctorName, requestId);
                        break handled;
                    } catch (Exception ignored) {
                    }
                }
                showNotification(data.get("body"), data.get("title"));
            }
        }
        // Runs even after a call was handled, because the break leaves only the labelled block; a
        // message with both payloads posts twice under ID 1.
        if (remoteMessage.getNotification() != null) {
            showNotification(remoteMessage.getNotification().getBody(), remoteMessage.getNotification().getTitle());
            if (remoteMessage.getNotification().getImageUrl() != null) {
                Uri imageUrl = remoteMessage.getNotification().getImageUrl();
            }
        }
    }

    public final void showIncomingCallNotification(String doctorName, String requestId) {
        // 0 is PERMISSION_GRANTED; without the POST_NOTIFICATIONS permission nothing is shown.
        if (ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0) {
            Context applicationContext = getApplicationContext();
            NotificationManagerCompat poster = NotificationManagerCompat.from(applicationContext);
            Intent ringIntent = new Intent(getApplicationContext(), RingActivity.class);
            // Ring and answer intents share action 102 but target different activities, so their
            // pending intents stay distinct.
            ringIntent.setAction(String.valueOf(102));
            ringIntent.addFlags(67108864);
            ringIntent.putExtra("requestId", requestId);
            ringIntent.putExtra("doctorsName", doctorName);
            // setFlags replaces every flag added earlier, so this intent keeps only
            // FLAG_ACTIVITY_NEW_TASK and drops FLAG_ACTIVITY_CLEAR_TOP.
            ringIntent.setFlags(268435456);
            Intent loginIntent = new Intent(getApplicationContext(), LoginMainScreenActivity.class);
            loginIntent.addFlags(67108864);
            loginIntent.setAction(String.valueOf(102));
            loginIntent.putExtra("requestId", requestId);
            loginIntent.putExtra("doctorsName", doctorName);
            // The decline intent opens SplashScreen with action 103 and empty call extras.
            Intent splashIntent = new Intent(getApplicationContext(), SplashScreen.class);
            splashIntent.addFlags(67108864);
            splashIntent.setAction(String.valueOf(103));
            splashIntent.putExtra("requestId", "");
            splashIntent.putExtra("doctorsName", "");
            int i = Build.VERSION.SDK_INT;
            // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
            // there. Both use FLAG_UPDATE_CURRENT, so new extras replace those of a matching
            // pending intent.
            PendingIntent ringPendingIntent = i >= 31 ? PendingIntent.getActivity(getBaseContext(), 0, ringIntent, 67108864 | 134217728) : PendingIntent.getActivity(getBaseContext(), 0, ringIntent, 134217728);
            PendingIntent answerPendingIntent = i >= 31 ? PendingIntent.getActivity(getBaseContext(), 0, loginIntent, 67108864 | 134217728) : PendingIntent.getActivity(getBaseContext(), 0, loginIntent, 134217728);
            // The decline pending intent uses FLAG_IMMUTABLE alone on every API level, with no
            // FLAG_UPDATE_CURRENT.
            PendingIntent declinePendingIntent = PendingIntent.getActivity(getBaseContext(), 0, splashIntent, 67108864);
            NotificationManagerCompat manager = poster;
            Notification notification;
            // From API 31 the platform CallStyle supplies the answer and decline buttons, built
            // from a Person plus the decline and answer intents.
            if (i >= 31) {
                Icon icon = Icon.createWithResource(this, R.drawable.aiims_logo);
                Notification.CallStyle callStyle = Notification.CallStyle.forIncomingCall(new android.app.Person.Builder().setIcon(icon).setName(doctorName).setImportant(true)
                        .build(), declinePendingIntent, answerPendingIntent);
                notification = new Notification.Builder(this, "incoming_call").setSmallIcon(R.drawable.ic_call_black_24dp).setContentTitle(doctorName)
                        .setContentText("Incoming call from " + getString(R.string.hosp_name)).setStyle(callStyle)
                        .setContentIntent(ringPendingIntent).setFullScreenIntent(ringPendingIntent, true).setOngoing(true).setCategory("call")
                        .build();
                // The channel must exist before notify below; in this branch the API-26 check
                // always passes.
                NotificationChannel channel = new NotificationChannel("incoming_call", "Incoming calls", NotificationManager.IMPORTANCE_HIGH);
                channel.setDescription("Incoming audio and video call alerts");
                if (i >= 26) {
                    manager.createNotificationChannel(channel);
                }
            } else {
                // Before API 31 the call is shown through NotificationCompat, with explicit accept
                // and reject actions in its place.
                NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "incoming_call");
                builder.setSmallIcon(R.drawable.ic_call_black_24dp);
                builder.setContentTitle(doctorName);
                builder.setContentText("Incoming call from " + getString(R.string.hosp_name));
                builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.aiims_logo));
                builder.setOngoing(true);
                NotificationChannelCompat.Builder channelSpec = new NotificationChannelCompat.Builder("incoming_call", NotificationManagerCompat.IMPORTANCE_HIGH);
                channelSpec.setDescription("Incoming audio and video call alerts");
                // Channels exist only from API 26. This one keeps the default notification sound,
                // with lights and vibration turned off.
                channelSpec.setName("Incoming calls").setGroup(null).setShowBadge(true).setLightsEnabled(false)
                        .setLightColor(0).setVibrationPattern(null).setVibrationEnabled(false);
                if (i >= 26) {
                    manager.createNotificationChannel(channelSpec.build());
                }
                PorterDuff.Mode mode = PorterDuff.Mode.SRC_IN;
                // Accept and reject both use the same call icon and differ only in label and
                // intent.
                IconCompat acceptIcon = IconCompat.createWithResource(getApplicationContext().getResources(), getApplicationContext().getPackageName(), R.drawable.ic_call_black_24dp);
                String acceptLabel = getString(R.string.accept_call);
                NotificationCompat.Action acceptAction = new NotificationCompat.Action.Builder(acceptIcon, acceptLabel, answerPendingIntent).build();
                IconCompat rejectIcon = IconCompat.createWithResource(getApplicationContext().getResources(), getApplicationContext().getPackageName(), R.drawable.ic_call_black_24dp);
                String rejectLabel = getString(R.string.reject_call);
                NotificationCompat.Action rejectAction = new NotificationCompat.Action.Builder(rejectIcon, rejectLabel, declinePendingIntent).build();
                builder.addAction(acceptAction);
                builder.addAction(rejectAction);
                builder.setContentIntent(ringPendingIntent);
                // true sets FLAG_HIGH_PRIORITY (128), so the full-screen intent may launch at once.
                builder.setFullScreenIntent(ringPendingIntent, true);
                notification = builder.build();
            }
            // Posts under ID 1, the same ID used by showNotification and cancelled in
            // RingActivity.
            poster.notify(1, notification);
        }
    }

    public final void showNotification(String message, String title) {
        Intent intent = new Intent(this, LoginMainScreenActivity.class);
        intent.addFlags(67108864);
        // On API 31 and later 33554432 is FLAG_MUTABLE; below that, 134217728 is
        // FLAG_UPDATE_CURRENT.
        PendingIntent pendingIntent = Build.VERSION.SDK_INT >= 31 ? PendingIntent.getActivity(getBaseContext(), 0, intent, 33554432) : PendingIntent.getActivity(getBaseContext(), 0, intent, 134217728);
        // 2 is RingtoneManager.TYPE_NOTIFICATION.
        Uri defaultUri = RingtoneManager.getDefaultUri(2);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "101");
        builder.setSmallIcon(R.drawable.baseline_add_alert_24);
        builder.setContentTitle(title);
        builder.setContentText(message);
        // Auto-cancel (FLAG_AUTO_CANCEL), so tapping the alert removes it.
        builder.setAutoCancel(true);
        // The sound plays on STREAM_DEFAULT (-1), so its audio attributes (sonification content,
        // notification usage) decide how it plays.
        builder.setSound(defaultUri);
        // 1 is PRIORITY_HIGH; on API 26 and later the channel's importance decides instead.
        builder.setPriority(1);
        // Read as wait, then alternating on and off in ms: wait 0, buzz 1000, pause 500, buzz
        // 1000, pause 1000, buzz 500, pause 1000.
        builder.setVibrate(new long[]{0, 1000, 500, 1000, 1000, 500, 1000});
        builder.setContentIntent(pendingIntent);
        NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
        if (Build.VERSION.SDK_INT >= 26) {
            // Runs on every alert; creating a channel whose ID already exists does not change its
            // importance.
            notificationManager.createNotificationChannel(new NotificationChannel("101", "Alerts", NotificationManager.IMPORTANCE_HIGH));
        }
        notificationManager.notify(1, builder.build());
    }
}
