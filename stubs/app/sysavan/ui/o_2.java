// Stands in for Firebase Auth's continuation that runs a reCAPTCHA action on a client (renamed by
// the shrinker into this package; firebase-auth is not served). Without Firebase Auth there is no
// token: the task fails.
package app.sysavan.ui;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.recaptcha.RecaptchaAction;

public final class o_2 implements Continuation<Object, Task<Object>> {
    public final RecaptchaAction action;

    public o_2(RecaptchaAction action) {
        this.action = action;
    }

    @Override
    public Task<Object> then(Task<Object> task) {
        // Ignores both task and action, so even a task that succeeded gives this same failure.
        return Tasks.forException(new UnsupportedOperationException("Firebase Auth is not available"));
    }
}
