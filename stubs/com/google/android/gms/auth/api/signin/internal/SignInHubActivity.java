// Stands in for Google Play services' sign-in hub screen (not served here): a plain activity.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;

public class SignInHubActivity extends Activity {
}
