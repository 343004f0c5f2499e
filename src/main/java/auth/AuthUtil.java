/*
 * Shared constants for the account token calls: the three accepted account types and one logger
 * whose warnings reach the Android log under the tag Auth.
 */
package auth;

import android.util.Log;

/**
 * Constants of the Google account token calls: the account types they accept and the log they
 * write to.
 */
public final class AuthUtil {
    public static final String[] accountTypes = {"com.google", "com.google.work", "cn.google"};
    public static final AuthLog logger = new AuthLog("GoogleAuthUtil");

    private AuthUtil() {
    }

    /** Writes warnings under "Auth", prefixed with the caller's name. */
    public static final class AuthLog {
        public final String prefix;

        public AuthLog(String prefix) {
            this.prefix = prefix;
        }

        public void warn(String format, Object... args) {
            // String.format runs before logging, e.g. prefix GoogleAuthUtil with format "code %d"
            // and argument 5 logs "GoogleAuthUtil: code 5".
            Log.w("Auth", prefix + ": " + String.format(format, args));
        }
    }
}
