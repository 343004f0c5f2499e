/*
 * Gathers the helpers the UI tests share: a JUnit rule that runs HisServer for each test, OTP
 * login, opening a started intent as an activity, polling waits, and a screen printout. Every wait
 * goes through waitFor, which sleeps and idles the main looper so the server's replies get posted
 * and handled. waitForNext and next build on it to pick up the intents an activity started.
 * patientHome is the usual entry point. Before returning, it drains the home screen's pending
 * started intents, so the next waitForNext sees only what the test itself triggers.
 */
package com.lanrano.aiimsgeneric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.imageutils.c_2;
import com.lanrano.aiimsgorakhpur.R;

import his.HisServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.function.BooleanSupplier;

/** What the tests do on the app's screens: log in, wait for the HIS stand-in's answers, print a screen. */
public final class Screens {
    private Screens() {
    }

    /** A rule that runs the HIS stand-in for each test and points the app's his.server setting at it. */
    public static final class His extends ExternalResource {
        public HisServer server;

        @Override
        protected void before() throws IOException {
            // Port 0 lets the server take a free port. Its url is published as a system property
            // before the test body runs, and cleared in after so a later test never sees a stopped
            // server.
            server = HisServer.start(0);
            System.setProperty(c_2.SERVER_PROPERTY, server.url());
        }

        @Override
        protected void after() {
            System.clearProperty(c_2.SERVER_PROPERTY);
            server.stop();
        }
    }

    /** Logs the patient with this mobile number in by OTP and opens the home screen the login leads to. */
    public static PatientDrawerHomeActivity patientHome(HisServer his, String mobileNo) throws InterruptedException {
        LoginMainScreenActivity login = Robolectric.setupActivity(LoginMainScreenActivity.class);
        ((EditText) login.findViewById(R.id.edt_mobile_no)).setText(mobileNo);
        login.findViewById(R.id.btn_patient_login).performClick();
        // The OTP is read from the server only after the form appears, that is, after the login
        // request has been answered.
        waitFor(() -> login.formLayout.getVisibility() == View.VISIBLE);
        ((EditText) login.findViewById(R.id.edt_otp)).setText(his.sentOtp(mobileNo));
        login.findViewById(R.id.btn_verify_otp).performClick();
        Intent home = waitForNext(login);
        assertEquals(PatientDrawerHomeActivity.class.getName(), home.getComponent().getClassName());
        // Robolectric records started intents instead of launching them, so the home activity is
        // built by hand from the captured intent.
        PatientDrawerHomeActivity drawer = Robolectric.buildActivity(PatientDrawerHomeActivity.class, home).setup().get();
        View modules = drawer.findViewById(R.id.modules_scroll);
        waitFor(() -> modules.getVisibility() == View.VISIBLE);
        // The home asks for permissions as it opens: that request is no screen of the app, and
        // Robolectric would hand it out after the screens the test opens.
        while (shadowOf(drawer).getNextStartedActivity() != null) {
        }
        return drawer;
    }

    /** Logs Ramesh Kumar (9876543210) in, taps the home dashboard's card and opens the screen it starts. */
    public static Activity openCard(HisServer his, int cardId) throws InterruptedException, ClassNotFoundException {
        PatientDrawerHomeActivity home = patientHome(his, "9876543210");
        home.findViewById(cardId).performClick();
        return open(waitForNext(home));
    }

    /** Opens the activity that the intent names (an alias's target activity), as the system would. */
    public static Activity open(Intent intent) throws ClassNotFoundException {
        ResolveInfo alias = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        // If the intent resolves to an activity-alias, its targetActivity is the class to create.
        // Otherwise the component's class name is used as given.
        String name = alias != null && alias.activityInfo.targetActivity != null ? alias.activityInfo.targetActivity
                : intent.getComponent().getClassName();
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
    }

    /** Waits for the activity to start another one and returns its intent. */
    public static Intent waitForNext(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        // next[0] keeps the intent once it is taken. getNextStartedActivity removes it from the
        // queue, so the final re-check inside waitFor would otherwise see null.
        waitFor(() -> next[0] != null || (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        return next[0];
    }

    /**
     * Waits for the activity to start a screen of this class and opens it; other started intents
     * on the way (such as the home screen's permission requests) are passed over.
     */
    public static <T extends Activity> T next(Activity from, Class<T> screen) throws Exception {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next = shadowOf(from).getNextStartedActivity();
            // Intents with no component, or for another class, are consumed and dropped. If the
            // wanted intent never comes, waitFor fails.
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                found[0] = next;
            }
            return found[0] != null;
        });
        return screen.cast(open(found[0]));
    }

    /** Runs the main looper until the condition holds, while the HIS stand-in answers. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 400 polls of 25 ms, about ten seconds. The condition is checked before the first
        // sleep, so a condition that already holds returns at once.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked again after the loop, so a timeout fails with an assertion instead of returning
        // quietly.
        assertTrue(condition.getAsBoolean());
    }

    /** The text of the view's TextView with this id. */
    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The text of the screen's TextView with this id. */
    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Prints the screen: the activity, then each visible text and view id. */
    public static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // A hidden or gone view is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        // A view with neither an id nor text is not printed, but its children still are, one
        // indent deeper.
        if (!id.isEmpty() || !text.isEmpty()) {
            System.out.println(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id)
                    + (text.isEmpty() ? "" : " \"" + text + "\""));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
