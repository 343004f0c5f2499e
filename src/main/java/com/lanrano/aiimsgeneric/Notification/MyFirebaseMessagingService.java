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

import androidx.core.graphics.drawable.IconCompat;

import channels.ChannelBuilder;

import com.lanrano.aiimsgeneric.LoginMainScreenActivity;
import com.lanrano.aiimsgeneric.SplashScreen;
import com.lanrano.aiimsgorakhpur.R;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.horcrux.svg.b1_2;

import content.ContextHelper;

import java.util.Map;
import java.util.Objects;

import notifications.ActionBuilder;
import notifications.AudioAttributesHelper;
import notifications.ChannelRegistrar;
import notifications.ChannelSettings;
import notifications.ChannelSpec;
import notifications.NotificationAction;
import notifications.NotificationBuilder;
import notifications.NotificationPoster;

import people.PersonBuilders;

import push.PushMessage;

import util.AppLog;
import util.CallState;

/**
 * Turns push messages into either an incoming-call notification or a plain alert.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void d() {
    }

    @Override
    public final void c(PushMessage remoteMessage) {
        // A data payload with a non-empty requestId is handled as a call. Any other non-empty data
        // payload becomes a plain alert. A notification payload is also shown, separately from the
        // data branch. Because showNotification always posts id 1, the later alert replaces the
        // earlier one.
        Map<String, String> data = remoteMessage.getData();
        handled:
        {
            if (!data.isEmpty()) {
                // A data message carrying a requestId announces an incoming call.
                if (data.get("requestId") != null && !Objects.equals(data.get("requestId"), "")) {
                    Bundle bundle = new Bundle();
                    for (Map.Entry<String, String> entry : data.entrySet()) {
                        String dataPayLoad = "dataPayLoad: " + entry.getKey() + " " + entry.getValue();
                        if (AppLog.logLevel <= 4) {
                            AppLog.log(dataPayLoad);
                        }
                        bundle.putString(entry.getKey(), entry.getValue());
                    }
                    try {
                        String title = data.get("title");
                        String body = data.get("body");
                        // Stored in shared call state before the notification is built, so it
                        // stays set even if showing fails.
                        CallState.doctorName = data.get("doctor");
                        String requestId = data.get("requestId");
                        showIncomingCallNotification(CallState.doctorName, requestId);
                        // The plain alert is skipped only when the call notification was built
                        // without throwing. An exception falls through to showNotification with
                        // this payload's body and title.
                        break handled;
                    } catch (Exception ignored) {
                    }
                }
                showNotification(data.get("body"), data.get("title"));
            }
        }
        if (remoteMessage.getNotification() != null) {
            showNotification(remoteMessage.getNotification().body, remoteMessage.getNotification().title);
            if (remoteMessage.getNotification().imageUrl != null) {
                String imageUrl = remoteMessage.getNotification().imageUrl;
            }
        }
    }

    /**
     * Posts nothing unless POST_NOTIFICATIONS is granted (0 is PERMISSION_GRANTED). A tap or the
     * full-screen intent opens RingActivity, answer opens the login screen, and decline opens the
     * splash screen with empty call extras.
     */
    public final void showIncomingCallNotification(String doctorName, String requestId) {
        if (ContextHelper.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0) {
            Context applicationContext = getApplicationContext();
            NotificationPoster poster = new NotificationPoster(applicationContext);
            Intent ringIntent = new Intent(getApplicationContext(), RingActivity.class);
            // Ring and answer intents carry action "102" and decline carries "103", so receivers
            // can tell them apart.
            ringIntent.setAction(String.valueOf(102));
            ringIntent.addFlags(67108864);
            ringIntent.putExtra("requestId", requestId);
            ringIntent.putExtra("doctorsName", doctorName);
            ringIntent.setFlags(268435456);
            Intent loginIntent = new Intent(getApplicationContext(), LoginMainScreenActivity.class);
            loginIntent.addFlags(67108864);
            loginIntent.setAction(String.valueOf(102));
            loginIntent.putExtra("requestId", requestId);
            loginIntent.putExtra("doctorsName", doctorName);
            Intent splashIntent = new Intent(getApplicationContext(), SplashScreen.class);
            splashIntent.addFlags(67108864);
            splashIntent.setAction(String.valueOf(103));
            splashIntent.putExtra("requestId", "");
            splashIntent.putExtra("doctorsName", "");
            int i = Build.VERSION.SDK_INT;
            // From API 31 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is used
            // there. Older versions use FLAG_UPDATE_CURRENT, so new extras replace those of a
            // matching pending intent.
            PendingIntent ringPendingIntent = i >= 31 ? PendingIntent.getActivity(getBaseContext(), 0, ringIntent, 67108864) : PendingIntent.getActivity(getBaseContext(), 0, ringIntent, 134217728);
            PendingIntent answerPendingIntent = i >= 31 ? PendingIntent.getActivity(getBaseContext(), 0, loginIntent, 67108864) : PendingIntent.getActivity(getBaseContext(), 0, loginIntent, 134217728);
            // All three share request code 0 but target different activities, so they remain
            // separate PendingIntents.
            PendingIntent declinePendingIntent = PendingIntent.getActivity(getBaseContext(), 0, splashIntent, 67108864);
            NotificationManager manager = poster.manager;
            Notification notification;
            // CallStyle exists only from API 31. Older versions build the notification with
            // explicit accept and reject actions instead.
            if (i >= 31) {
                Icon icon = Icon.createWithResource(this, R.drawable.aiims_logo);
                Notification.CallStyle callStyle = Notification.CallStyle.forIncomingCall(PersonBuilders.configure(PersonBuilders.newBuilder().setIcon(icon).setName(doctorName))
                        .build(), declinePendingIntent, answerPendingIntent);
                notification = b1_2.b(this).setSmallIcon(2131231290).setContentTitle(doctorName)
                        .setContentText("Incoming call from " + getString(R.string.hosp_name)).setStyle(callStyle)
                        .setContentIntent(ringPendingIntent).setFullScreenIntent(ringPendingIntent, true).setOngoing(true).setCategory("call")
                        .build();
                NotificationChannel channel = b1_2.c();
                b1_2.D(channel);
                if (i >= 26) {
                    ChannelRegistrar.register(manager, channel);
                }
            } else {
                NotificationBuilder builder = new NotificationBuilder(this, "incoming_call");
                builder.notification.icon = R.drawable.ic_call_black_24dp;
                builder.contentTitle = NotificationBuilder.toText(doctorName);
                builder.contentText = NotificationBuilder.toText("Incoming call from " + getString(R.string.hosp_name));
                builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.aiims_logo));
                builder.setFlag(2, true);
                ChannelSpec channelSpec = (ChannelSpec) new ChannelBuilder().channel;
                channelSpec.description = "Incoming audio and video call alerts";
                NotificationChannel channel = null;
                // Channels exist only from API 26. This one gets its sound from the spec, with
                // lights and vibration turned off.
                if (i >= 26) {
                    int importance = channelSpec.importance;
                    channel = ChannelSettings.create(channelSpec.id, "Incoming calls", importance);
                    ChannelSettings.setDescription(channel, channelSpec.description);
                    ChannelSettings.setGroup(channel, null);
                    ChannelSettings.setShowBadge(channel, true);
                    ChannelSettings.setSound(channel, channelSpec.sound, channelSpec.audioAttributes);
                    ChannelSettings.enableLights(channel, false);
                    ChannelSettings.setLightColor(channel, 0);
                    ChannelSettings.setVibrationPattern(channel, null);
                    ChannelSettings.enableVibration(channel, false);
                }
                if (i >= 26) {
                    ChannelRegistrar.register(manager, channel);
                }
                PorterDuff.Mode mode = IconCompat.k;
                IconCompat acceptIcon = IconCompat.b(getApplicationContext().getResources(), getApplicationContext().getPackageName(), R.drawable.ic_call_black_24dp);
                String acceptLabel = getString(R.string.accept_call);
                NotificationAction acceptAction = new ActionBuilder(acceptIcon, acceptLabel, answerPendingIntent).build();
                IconCompat rejectIcon = IconCompat.b(getApplicationContext().getResources(), getApplicationContext().getPackageName(), R.drawable.ic_call_black_24dp);
                String rejectLabel = getString(R.string.reject_call);
                NotificationAction rejectAction = new ActionBuilder(rejectIcon, rejectLabel, declinePendingIntent).build();
                // Accept is added before reject, so it is shown first.
                builder.actions.add(acceptAction);
                builder.actions.add(rejectAction);
                builder.contentIntent = ringPendingIntent;
                builder.fullScreenIntent = ringPendingIntent;
                // 128 matches Notification.FLAG_INSISTENT, which repeats the sound until the
                // notification is cancelled or opened.
                builder.setFlag(128, true);
                notification = builder.build();
            }
            poster.show(notification);
        }
    }

    /**
     * Plain alert on channel "101". It always posts under id 1, so each alert replaces the
     * previous one, and RingActivity cancels the same id.
     */
    public final void showNotification(String message, String title) {
        Intent intent = new Intent(this, LoginMainScreenActivity.class);
        intent.addFlags(67108864);
        // 33554432 is FLAG_MUTABLE; from API 31 the mutability flag must be explicit.
        PendingIntent pendingIntent = Build.VERSION.SDK_INT >= 31 ? PendingIntent.getActivity(getBaseContext(), 0, intent, 33554432) : PendingIntent.getActivity(getBaseContext(), 0, intent, 134217728);
        // Type 2 is TYPE_NOTIFICATION, the default notification sound.
        Uri defaultUri = RingtoneManager.getDefaultUri(2);
        NotificationBuilder builder = new NotificationBuilder(this, "101");
        builder.notification.icon = R.drawable.baseline_add_alert_24;
        builder.contentTitle = NotificationBuilder.toText(title);
        builder.contentText = NotificationBuilder.toText(message);
        // 16 matches FLAG_AUTO_CANCEL, so tapping the alert removes it.
        builder.setFlag(16, true);
        Notification notification = builder.notification;
        notification.sound = defaultUri;
        // -1 is STREAM_DEFAULT, which lets the audio attributes below decide how the sound plays.
        notification.audioStreamType = -1;
        notification.audioAttributes = AudioAttributesHelper.build(AudioAttributesHelper.setUsage(AudioAttributesHelper.setContentType(AudioAttributesHelper.newBuilder(), 4), 5));
        builder.priority = 1;
        // The first value is a delay, then on and off alternate in ms: buzz 1000, pause 500, buzz
        // 1000, pause 1000, buzz 500, pause 1000, 5 s in all.
        notification.vibrate = new long[]{0, 1000, 500, 1000, 1000, 500, 1000};
        builder.contentIntent = pendingIntent;
        NotificationManager notificationManager = (NotificationManager) getSystemService("notification");
        // Creating a channel that already exists does not change its sound or vibration settings.
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannel(b1_2.x());
        }
        notificationManager.notify(1, builder.build());
    }
}
