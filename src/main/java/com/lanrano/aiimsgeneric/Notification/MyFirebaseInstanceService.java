package com.lanrano.aiimsgeneric.Notification;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

import tasks.TopicContinuation;

public class MyFirebaseInstanceService extends FirebaseMessagingService {
    @Override
    public final void d() {
        FirebaseMessaging messaging = FirebaseMessaging.d();
        // Chains a continuation that carries "all"; it runs only if that task succeeds.
        messaging.h.onSuccessTask(new TopicContinuation("all", 12));
    }
}
