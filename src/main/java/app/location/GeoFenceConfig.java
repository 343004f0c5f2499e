/*
 * Builds, once when the class loads, the polygon used both for the fence test and for drawing. It
 * has four distinct corners, with the first repeated at the end, a transparent fill and a dashed
 * blue stroke five units wide.
 */
package app.location;

import android.graphics.Color;

import com.google.android.gms.maps.model.LatLng;

import app.map.PolygonStyle;
import app.map.SizedPatternItem;
import app.map.StrokePatternItem;
import app.response.AppConstants;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Static geofence configuration
 */
public abstract class GeoFenceConfig {

    // Geofence region
    public static final PolygonStyle geoFence;

    static {
        Map<String, LatLng> campusCorners = new HashMap<>();
        geoFence = new PolygonStyle();
        final LatLng location = new LatLng(28.615995, 77.363115);

        campusCorners.put("CDAC", location);
        final Integer appCode = AppConstants.appCode;

        geoFence.addPoint(new LatLng(28.616228, 77.363052));
        geoFence.addPoint(new LatLng(28.615964, 77.36276));
        geoFence.addPoint(new LatLng(28.615303, 77.3635));
        geoFence.addPoint(new LatLng(28.615698, 77.363944));
        // Repeating the first corner closes the ring; in the fence test the resulting zero-length
        // edge is skipped.
        geoFence.addPoint(new LatLng(28.616228, 77.363052));
        geoFence.fillColor = 0x0000ff36; // alpha is zero, so the fill is fully transparent

        geoFence.strokePattern = Arrays.asList(new StrokePatternItem[]{new SizedPatternItem(45.0F, 0), new SizedPatternItem(10.0F, 1)});
        geoFence.strokeColor = Color.BLUE; // opaque blue
        geoFence.strokeWidth = 5;
    }

}
