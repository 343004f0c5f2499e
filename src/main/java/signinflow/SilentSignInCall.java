/*
 * Wraps a silent sign-in request as an API method queued on a GoogleApiClient, carrying the
 * context and the sign-in options. When it runs, doExecute ignores the client and reports a
 * failure status at once. createFailedResult then turns that status into the SignInResult that
 * waiting callers receive.
 */
package signinflow;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

import googlesignin.SignInResult;

/**
 * A silent sign-in call queued on the API client. The Google sign-in service (play-services-auth)
 * is not part of this build, so the call fails with API_NOT_CONNECTED and signs nobody in.
 */
public final class SilentSignInCall extends BaseImplementation.ApiMethodImpl<SignInResult, Api.AnyClient> {
    /**
     * A fresh key that ties the call to a client type; the raw cast in the constructor lets it
     * stand in for an AnyClientKey.
     */
    public static final Api.ClientKey<Api.Client> CLIENT_KEY = new Api.ClientKey<>();

    public final Context context;
    public final GoogleSignInOptions options;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public SilentSignInCall(GoogleApiClient apiClient, Context context, GoogleSignInOptions options) {
        super((Api.AnyClientKey) CLIENT_KEY, apiClient);
        this.context = context;
        this.options = options;
    }

    @Override
    protected void doExecute(Api.AnyClient client) {
        // Every execution ends here with API_NOT_CONNECTED, whatever client is passed in.
        setFailedResult(new Status(CommonStatusCodes.API_NOT_CONNECTED));
    }

    @Override
    protected SignInResult createFailedResult(Status status) {
        // Builds the result from the failure status alone, with null as the first argument.
        return new SignInResult(null, status);
    }
}
