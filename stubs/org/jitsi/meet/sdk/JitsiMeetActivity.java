// Stand-in for org.jitsi.meet.sdk.JitsiMeetActivity of the Jitsi Meet SDK, which the registry
// does not serve. The video-call screen is not part of this build: launch only tells the user so.
package org.jitsi.meet.sdk;

import android.content.Context;
import android.widget.Toast;

public class JitsiMeetActivity {

    public static void launch(Context context, JitsiMeetConferenceOptions options) {
        // Ignores options, unlike the SDK's launch.
        Toast.makeText(context, "Video call is not available in this build.", Toast.LENGTH_SHORT).show();
    }
}
