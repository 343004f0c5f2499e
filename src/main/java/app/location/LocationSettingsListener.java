/*
 * Handles a dialog button press: kind 0 opens the system location-source settings screen through
 * the host's context, and any other kind cancels the dialog.
 */
package app.location;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import androidx.emoji2.text.u_2;

public final class LocationSettingsListener implements DialogInterface.OnClickListener {
    /**
     * Chooses the action in onClick; only 0 opens settings.
     */
    public final int kind;
    public final u_2 host;

    public LocationSettingsListener(u_2 host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                ((Context)host.context).startActivity(intent);
                break;
            default:
                dialog.cancel();
        }
    }
}
