// Stand-in for the reCAPTCHA Enterprise SDK's RecaptchaAction (not served).
package com.google.android.recaptcha;

/** The name of a protected action, such as "signUp". */
public final class RecaptchaAction {
    public final String action;

    private RecaptchaAction(String action) {
        this.action = action;
    }

    public static RecaptchaAction custom(String action) {
        return new RecaptchaAction(action);
    }

    @Override
    public String toString() {
        return action;
    }
}
