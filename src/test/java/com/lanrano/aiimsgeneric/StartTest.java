package com.lanrano.aiimsgeneric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.lanrano.aiimsgeneric.Screens.print;
import static com.lanrano.aiimsgeneric.Screens.waitFor;
import static com.lanrano.aiimsgeneric.Screens.waitForNext;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.EditText;

import com.lanrano.aiimsgorakhpur.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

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
        PatientDrawerHomeActivity drawer = Screens.patientHome(his.server, "9876543210");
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
        String wrong = his.server.sentOtp("9876543210").equals("000000") ? "111111" : "000000";
        ((EditText) login.findViewById(R.id.edt_otp)).setText(wrong);
        login.findViewById(R.id.btn_verify_otp).performClick();
        waitFor(() -> "Invalid OTP".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(login.formLayout.getVisibility() == View.VISIBLE);
    }
}
