package com.lanrano.aiimsgeneric.Notification;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseInstanceService extends FirebaseMessagingService {
    @Override
    public final void onNewToken(String token) {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        // Subscribes to topic "all" once the topic subscriber is ready.
        messaging.subscribeToTopic("all");
    }
}
