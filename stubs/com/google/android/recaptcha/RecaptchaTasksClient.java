// Stand-in for the reCAPTCHA Enterprise SDK's RecaptchaTasksClient (not served).
package com.google.android.recaptcha;

import com.google.android.gms.tasks.Task;

/** Runs a reCAPTCHA check for an action; the task's result is the token. */
public interface RecaptchaTasksClient {
    Task executeTask(RecaptchaAction action);
}
