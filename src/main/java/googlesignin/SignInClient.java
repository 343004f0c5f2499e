/*
 * Immutable bundle of what a sign-in call needs, plus a shared converter from a sign-in result to
 * its account; the getters return the stored values.
 */
package googlesignin;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.PendingResultUtil;

/**
 * A Google sign-in client: the API client it calls through, the app context and the sign-in
 * options. signInMode 3 means silent sign-in is not attempted when no saved result is usable.
 */
public final class SignInClient {
    /** Turns a sign-in result into its account (null when sign-in failed). */
    public static final PendingResultUtil.ResultConverter<SignInResult, GoogleSignInAccount> resultConverter = result -> result.account;

    private final GoogleApiClient apiClient;
    private final Context applicationContext;
    private final GoogleSignInOptions options;
    private final int signInMode;

    public SignInClient(GoogleApiClient apiClient, Context context, GoogleSignInOptions options, int signInMode) {
        this.apiClient = apiClient;
        // Keeps the application context rather than the one passed in, so holding this client does
        // not keep an activity alive.
        this.applicationContext = context.getApplicationContext();
        this.options = options;
        this.signInMode = signInMode;
    }

    public GoogleApiClient asGoogleApiClient() {
        return apiClient;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    /**
     * Returns the stored GoogleSignInOptions, typed only as Object.
     */
    public Object getApiOptions() {
        return options;
    }

    /**
     * signInMode is stored and returned as given, with no range check.
     */
    public int signInMode() {
        return signInMode;
    }
}
