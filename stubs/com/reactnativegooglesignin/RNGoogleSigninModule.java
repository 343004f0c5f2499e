// Stand-in for the React Native Google sign-in module (not served): it receives the result of a
// sign-in task. Plain stand-in: the result is taken and nothing is signed in here.
package com.reactnativegooglesignin;

import com.google.android.gms.tasks.Task;

public class RNGoogleSigninModule {
    /** The last sign-in task handed over, kept for whoever asks for it. */
    private Task lastSignInTask;
    /** The sign-in client the module signs in through. */
    public googlesignin.SignInClient _apiClient;

    /**
     * This stub only stores the task, unlike the library's module, which reads the account from it
     * and settles the pending sign-in promise.
     */
    public void handleSignInTaskResult(Task task) {
        this.lastSignInTask = task;
    }

    /** Resolves the promise with null when sign-out or revoke succeeded, rejects it otherwise. */
    public void handleSignOutOrRevokeAccessTask(Task task, com.facebook.react.bridge.Promise promise) {
        if (task.isSuccessful()) {
            promise.resolve(null);
        } else {
            promise.reject("SIGN_OUT_FAILED", task.getException());
        }
    }
}
