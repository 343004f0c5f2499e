// Stand-in for the React Native Google sign-in module (not served): it receives the result of a
// sign-in task. Plain stand-in: the result is taken and nothing is signed in here.
package com.reactnativegooglesignin;

import com.google.android.gms.tasks.Task;

public class RNGoogleSigninModule {
    /** The last sign-in task handed over, kept for whoever asks for it. */
    private Task lastSignInTask;

    public void handleSignInTaskResult(Task task) {
        this.lastSignInTask = task;
    }
}
