// Stand-in for androidx.profileinstaller's ProfileInstallReceiver (the profileinstaller artifact is
// not on the class path): the broadcast receiver that installs an app's baseline profile when asked
// and reports the outcome as its result code.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class ProfileInstallReceiver extends BroadcastReceiver {
    /**
     * Empty in this stub, so nothing is installed and no result code is set, unlike the library
     * receiver, which acts on the broadcast's action and reports the outcome.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
