/*
 * Feeds Firebase data-message intents straight into the app's messaging service and reads back
 * what it posted through Robolectric's NotificationManager shadow. Each test grants
 * POST_NOTIFICATIONS, starts the service with setupService, and then calls handleIntent with an
 * intent built by message. Both a call request and an ordinary alert are read under notification
 * id 1, so a later message replaces the earlier notice rather than adding a second one.
 */
package com.lanrano.aiimsgeneric.Notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.lanrano.aiimsgeneric.Screens;
import com.lanrano.aiimsgeneric.SplashScreen;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J8: push messages as Firebase hands them to the app's messaging service. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {
    @Rule
    public final Screens.His his = new Screens.His();
    private MyFirebaseMessagingService service;
    private NotificationManager manager;

    @Before
    public void startTheService() {
        // The permission is granted on the application before setupService, so the service already
        // holds it from its creation on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
        manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void aCallRequestRingsAndAnyOtherMessageBecomesAnAlert() {
        // A message with a requestId is handled as a call. The test expects the doctor extra as
        // the notification title, and both extras copied into the full-screen intent under
        // requestId and doctorsName.
        service.handleIntent(message("m1").putExtra("requestId", "4711").putExtra("doctor", "Dr. Rao")
                .putExtra("title", "Call").putExtra("body", "Your doctor is calling"));
        // Id 1 is read for both messages in this test, so the checks on the second message rely on
        // the alert replacing the call under the same id.
        Notification call = shadowOf(manager).getNotification(1);
        assertEquals("incoming_call", call.getChannelId());
        assertEquals("Dr. Rao", call.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // getSavedIntent recovers the Intent the PendingIntent was built from, so its target
        // activity and extras can be checked.
        Intent ring = shadowOf(call.fullScreenIntent).getSavedIntent();
        assertEquals(RingActivity.class.getName(), ring.getComponent().getClassName());
        assertEquals("4711", ring.getStringExtra("requestId"));
        assertEquals("Dr. Rao", ring.getStringExtra("doctorsName"));

        // This message has no requestId, so the same service posts an ordinary alert on channel
        // "101", with its title and text taken from the title and body extras.
        service.handleIntent(message("m2").putExtra("title", "OPD closed").putExtra("body", "The OPD is closed on Sunday"));
        Notification alert = shadowOf(manager).getNotification(1);
        assertEquals("101", alert.getChannelId());
        assertEquals("OPD closed", alert.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("The OPD is closed on Sunday", alert.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void aSecondCallRingsWithItsOwnCallerAndDecliningTakesTheNoticeDown() {
        // Firebase drops a message id it has seen, so this test sends its own ids.
        service.handleIntent(message("m3").putExtra("requestId", "4711").putExtra("doctor", "Dr. Rao"));
        // The second call replaces the first under id 1. Its ring intent must carry the newer
        // request's extras, not the first one's.
        service.handleIntent(message("m4").putExtra("requestId", "4712").putExtra("doctor", "Dr. Sen"));
        Notification call = shadowOf(manager).getNotification(1);
        Intent ring = shadowOf(call.fullScreenIntent).getSavedIntent();
        assertEquals("4712", ring.getStringExtra("requestId"));
        assertEquals("Dr. Sen", ring.getStringExtra("doctorsName"));

        // Decline opens the launcher (SplashScreen) with action "103".
        PendingIntent decline = call.extras.getParcelable(Notification.EXTRA_DECLINE_INTENT, PendingIntent.class);
        // Building SplashScreen from the decline intent's saved Intent runs what tapping Decline
        // would launch. Once that activity is set up, no notice may remain under id 1.
        Robolectric.buildActivity(SplashScreen.class, shadowOf(decline).getSavedIntent()).setup();
        assertNull(shadowOf(manager).getNotification(1));
    }

    /** A data message as the Firebase service delivers it. */
    private static Intent message(String id) {
        // The RECEIVE action together with google.message_id and from make the intent look like a
        // delivered data message. Callers pass a different id for each message, because a repeated
        // id is dropped.
        return new Intent("com.google.android.c2dm.intent.RECEIVE").putExtra("google.message_id", id)
                .putExtra("from", "1234567890");
    }
}
