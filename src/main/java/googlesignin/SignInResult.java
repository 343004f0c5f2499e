/*
 * Immutable outcome that carries an account and a Status; success comes only from the Status, so
 * an account paired with a failed status still reports failure.
 */
package googlesignin;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/**
 * The outcome of a Google sign-in: the signed-in account (null on failure) and its status.
 */
public final class SignInResult implements Result {
    public final GoogleSignInAccount account;
    private final Status status;

    public SignInResult(GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }

    public boolean isSuccess() {
        // Throws NullPointerException when the result was built with a null status.
        return status.isSuccess();
    }
}
