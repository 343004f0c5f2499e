/*
 * Shares one static Logger tagged GoogleSignInCommon; the private constructor keeps the class from
 * being instantiated.
 */
package signinflow;

import com.google.android.gms.common.logging.Logger;

/**
 * Shared pieces of the Google sign-in flow.
 */
public final class SignInHelper {
    public static final Logger logger = new Logger("GoogleSignInCommon", new String[0]);

    private SignInHelper() {
    }
}
