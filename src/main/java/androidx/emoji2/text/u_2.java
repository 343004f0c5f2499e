/*
 * Starts location updates for a geofence check and routes the outcome to a FenceCallback. a()
 * looks up the LocationManager and reports onLocationUnavailable when it is missing or permission
 * is refused. When both GPS and network are off, it shows a non-cancelable settings dialog.
 * Otherwise it registers a FenceLocationListener on one provider. The flag a becomes true only
 * once registration succeeds, and the manager and listener stay in fields.
 */
package androidx.emoji2.text;

import android.app.AlertDialog;
import android.content.Context;
import android.location.LocationListener;
import android.location.LocationManager;

import app.location.FenceCallback;
import app.location.FenceLocationListener;
import app.location.LocationSettingsListener;

/**
 * Geofence tracker: a() asks the location providers for a fix, which FenceLocationListener tests
 * against GeoFenceConfig.geoFence and reports to the callback. The field a tells whether updates
 * are running; the listener clears it after the first fix.
 */
public final class u_2 {
    public boolean a;
    public final Context context;
    public final FenceCallback callback;
    public LocationManager locationManager;
    public LocationListener locationListener;

    public u_2(Context context, FenceCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Starts location updates. With both providers off, a dialog offers the location settings.
     */
    public final void a() {
        locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            callback.onLocationUnavailable();
            return;
        }
        boolean gpsOn = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        boolean networkOn = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        if (!gpsOn && !networkOn) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("Location is turned off. Please enable location to continue.");
            builder.setCancelable(false);
            // Both buttons share LocationSettingsListener bound to this tracker; the int tells the
            // positive button (0) from the negative one (1).
            builder.setPositiveButton("Settings", new LocationSettingsListener(this, 0));
            builder.setNegativeButton("Cancel", new LocationSettingsListener(this, 1));
            builder.create().show();
            return;
        }
        locationListener = new FenceLocationListener(this);
        try {
            // GPS wins when both providers are on, and network is used only when GPS is off. A
            // zero interval and zero distance ask for every update the provider produces.
            String provider = gpsOn ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
            locationManager.requestLocationUpdates(provider, 0L, 0f, locationListener);
            a = true;
        } catch (SecurityException e) {
            e.printStackTrace();
            callback.onLocationUnavailable();
        }
    }
}
