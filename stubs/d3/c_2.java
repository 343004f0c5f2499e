// Stand-in for Firebase Auth's reCAPTCHA flow (shrunk d3.c_2): Y0 continues with a reCAPTCHA token
// ("NO_RECAPTCHA" when none); v() checks a failure.
package d3;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class c_2 {
    public static void v(Object exception) {
        if (exception == null) {
            throw new NullPointerException("null reference");
        }
    }

    /** Continues the sign-in step with the token; this build has no auth backend and fails it. */
    public Task Y0(String recaptchaToken) {
        return Tasks.forException(new UnsupportedOperationException("Firebase Auth is not available"));
    }
}
