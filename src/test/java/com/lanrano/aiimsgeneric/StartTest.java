/*
 * Starts the app as the system launcher would and walks the onboarding slides, then covers OTP
 * login. onboarding resolves the manifest's MAIN/LAUNCHER activity, sets it up, and builds
 * OnBoardingActivity from the intent it starts. The number of slides follows the server's
 * disabledFeatures, which each test fills before any activity is created. swipe sends touch events
 * so the pager moves as it would under a finger, and recreate checks that the slide position
 * survives a rebuild.
 */
package com.lanrano.aiimsgeneric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.lanrano.aiimsgeneric.Screens.print;
import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static com.lanrano.aiimsgeneric.Screens.waitForNext;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.lanrano.aiimsgeneric.onboarding.OnBoardingActivity;
import com.lanrano.aiimsgorakhpur.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The app as a user starts it: the HIS stand-in serves it, the manifest's launcher opens first.
 * README's start command runs the first test, which prints each screen it passes.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final Screens.His his = new Screens.His();

    @Test
    public void theLauncherOpensAndMovesOnToTheLoginScreen() throws Exception {
        // Two of the slides' features switched off leave three slides, walked by swiping.
        his.server.disabledFeatures.addAll(List.of("EC", "AP"));
        ActivityController<OnBoardingActivity> turned = onboarding();
        OnBoardingActivity first = turned.get();
        // On the first slide Get started is hidden.
        assertEquals(View.GONE, first.getStartedButton.getVisibility());
        swipe(first);
        swipe(first);
        // Two swipes from index 0 reach index 2, the last of the three slides.
        assertEquals(2, first.pager.getCurrentItem());
        waitFor(() -> first.getStartedButton.getVisibility() == View.VISIBLE);
        // The phone turned on the last slide keeps it and Get started.
        OnBoardingActivity onboarding = turned.recreate().get();
        assertEquals(2, onboarding.pager.getCurrentItem());
        View getStarted = onboarding.findViewById(R.id.btn_get_started);
        // A positive height shows the button has been laid out, not merely marked visible.
        waitFor(() -> getStarted.getVisibility() == View.VISIBLE && getStarted.getHeight() > 0);
        print(onboarding);
        getStarted.performClick();
        Intent login = waitForNext(onboarding);
        assertEquals(LoginMainScreenActivity.class.getName(), login.getComponent().getClassName());
        print(Robolectric.buildActivity(LoginMainScreenActivity.class, login).setup().get());
    }

    @Test
    public void aSingleSlideOffersGetStartedAtOnce() throws Exception {
        // Four features off leave a single slide, which is already the last one, so Get started
        // must appear without any swipe.
        his.server.disabledFeatures.addAll(List.of("EC", "AP", "IV", "OE"));
        OnBoardingActivity onboarding = onboarding().get();
        waitFor(() -> onboarding.findViewById(R.id.btn_get_started).getVisibility() == View.VISIBLE);
    }

    @Test
    public void noSlideOffersGetStartedAtOnce() throws Exception {
        // With one more feature off than the single-slide test, Get started must still appear
        // without any swipe.
        his.server.disabledFeatures.addAll(List.of("EC", "AP", "IV", "OE", "CR"));
        OnBoardingActivity onboarding = onboarding().get();
        waitFor(() -> onboarding.findViewById(R.id.btn_get_started).getVisibility() == View.VISIBLE);
    }

    /** Opens the manifest's launcher as the system does on a first start and the onboarding it leads to. */
    private static ActivityController<OnBoardingActivity> onboarding() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving the launcher intent within the app's package gives the activity the manifest
        // marks as launcher, whatever its class.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Activity splash = Robolectric.buildActivity(
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
        print(splash);
        // Returned as a controller rather than the activity, so a caller can recreate it.
        ActivityController<OnBoardingActivity> onboarding = Robolectric.buildActivity(OnBoardingActivity.class, waitForNext(splash)).setup();
        print(onboarding.get());
        return onboarding;
    }

    /** A finger drawn from right to left across the middle of the screen. */
    private static void swipe(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        float y = screen.getHeight() / 2f;
        float width = screen.getWidth();
        long down = SystemClock.uptimeMillis();
        // The finger goes down at 90% of the width. Eight moves of 10% each, 10 ms apart, bring it
        // to 10% at 80 ms, and it lifts there at 90 ms: a leftward drag across 80% of the screen.
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, width * 0.9f, y, 0));
        for (int i = 1; i <= 8; i++) {
            activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 10 * i, MotionEvent.ACTION_MOVE, width * (0.9f - 0.1f * i), y, 0));
        }
        activity.dispatchTouchEvent(MotionEvent.obtain(down, down + 90, MotionEvent.ACTION_UP, width * 0.1f, y, 0));
    }

    @Test
    public void aPatientLogsInWithTheSentOtpAndReachesTheHomeDashboard() throws Exception {
        PatientDrawerHomeActivity drawer = Screens.patientHome(his.server, "9876543210");
        assertEquals("999180000001", drawer.userSession.getCrNo());
    }

    @Test
    public void aWrongOtpIsRefusedWithTheServersMessage() throws Exception {
        LoginMainScreenActivity login = Robolectric.setupActivity(LoginMainScreenActivity.class);
        EditText mobile = login.findViewById(R.id.edt_mobile_no);
        mobile.setText("98765");
        login.findViewById(R.id.btn_patient_login).performClick();
        // A number shorter than ten digits is refused with a field error.
        assertEquals("Please enter a valid 10 digit mobile number", mobile.getError().toString());
        mobile.setText("9876543210");
        login.findViewById(R.id.btn_patient_login).performClick();
        waitFor(() -> login.formLayout.getVisibility() == View.VISIBLE);
        // Whichever of the two six-digit codes differs from the sent OTP is chosen, so the wrong
        // code can never match by chance.
        String wrong = his.server.sentOtp("9876543210").equals("000000") ? "111111" : "000000";
        ((EditText) login.findViewById(R.id.edt_otp)).setText(wrong);
        login.findViewById(R.id.btn_verify_otp).performClick();
        waitFor(() -> "Invalid OTP".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // After a refused OTP the OTP form stays open for another try.
        assertTrue(login.formLayout.getVisibility() == View.VISIBLE);
    }
}
