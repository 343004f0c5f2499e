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

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * The app as a user starts it: the HIS stand-in serves it, the manifest's launcher opens first.
 * README's start command runs the first test, which prints each screen it passes.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private HisServer his;

    @Before
    public void startServer() throws Exception {
        his = HisServer.start(0);
        System.setProperty(c_2.SERVER_PROPERTY, his.url());
    }

    @After
    public void stopServer() {
        System.clearProperty(c_2.SERVER_PROPERTY);
        his.stop();
    }

    @Test
    public void theLauncherOpensAndMovesOnToTheLoginScreen() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Activity splash = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
        print(splash);
        Intent next = waitForNext(splash);
        // The first start shows the onboarding slides; "Get started" leads on to the login.
        Activity onboarding = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        print(onboarding);
        onboarding.findViewById(R.id.btn_get_started).performClick();
        Intent login = waitForNext(onboarding);
        assertEquals(LoginMainScreenActivity.class.getName(), login.getComponent().getClassName());
        print(Robolectric.buildActivity(LoginMainScreenActivity.class, login).setup().get());
    }

    @Test
    public void aPatientLogsInWithTheSentOtpAndReachesTheHomeDashboard() throws Exception {
        LoginMainScreenActivity login = Robolectric.setupActivity(LoginMainScreenActivity.class);
        ((EditText) login.findViewById(R.id.edt_mobile_no)).setText("9876543210");
        login.findViewById(R.id.btn_patient_login).performClick();
        waitFor(() -> login.formLayout.getVisibility() == View.VISIBLE);
        ((EditText) login.findViewById(R.id.edt_otp)).setText(his.sentOtp("9876543210"));
        login.findViewById(R.id.btn_verify_otp).performClick();
        Intent home = waitForNext(login);
        assertEquals(PatientDrawerHomeActivity.class.getName(), home.getComponent().getClassName());
        PatientDrawerHomeActivity drawer = Robolectric.buildActivity(PatientDrawerHomeActivity.class, home).setup().get();
        View modules = drawer.findViewById(R.id.modules_scroll);
        waitFor(() -> modules.getVisibility() == View.VISIBLE);
        assertEquals("999180000001", drawer.userSession.getCrNo());
    }

    @Test
    public void aWrongOtpIsRefusedWithTheServersMessage() throws Exception {
        LoginMainScreenActivity login = Robolectric.setupActivity(LoginMainScreenActivity.class);
        EditText mobile = login.findViewById(R.id.edt_mobile_no);
        mobile.setText("98765");
        login.findViewById(R.id.btn_patient_login).performClick();
        assertEquals("Please enter a valid 10 digit mobile number", mobile.getError().toString());
        mobile.setText("9876543210");
        login.findViewById(R.id.btn_patient_login).performClick();
        waitFor(() -> login.formLayout.getVisibility() == View.VISIBLE);
        String wrong = his.sentOtp("9876543210").equals("000000") ? "111111" : "000000";
        ((EditText) login.findViewById(R.id.edt_otp)).setText(wrong);
        login.findViewById(R.id.btn_verify_otp).performClick();
        waitFor(() -> "Invalid OTP".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(login.formLayout.getVisibility() == View.VISIBLE);
    }

    private static Intent waitForNext(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> next[0] != null || (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        return next[0];
    }

    /** Runs the main looper until the condition holds, while the HIS stand-in answers. */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Prints the screen: the activity, then each visible text and view id. */
    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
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
