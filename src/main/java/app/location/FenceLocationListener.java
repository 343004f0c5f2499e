/*
 * Decides whether each reported location lies inside the polygon in GeoFenceConfig.geoFence and
 * passes the answer to the host's FenceCallback. It walks the polygon edges on a sphere and counts
 * those that lie on or south of the point along its meridian. An odd count, or a point exactly on
 * a vertex, means inside; an empty polygon means outside. After reporting, a set host.a flag makes
 * it remove the host's location listener from its LocationManager and clear the flag. A disabled
 * provider is reported as location unavailable.
 */
package app.location;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import androidx.emoji2.text.u_2;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public final class FenceLocationListener implements LocationListener {
    public final u_2 host;

    public FenceLocationListener(u_2 host) {
        this.host = host;
    }

    @Override
    public void onLocationChanged(Location location) {
        // A null fix is ignored and no callback is made.
        if (location != null) {
            boolean flag = false;
            final LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
            List<LatLng> polygon = GeoFenceConfig.geoFence.points;
            int size = polygon.size();
            if (size != 0) {
                double pointLat = Math.toRadians(point.latitude);
                double pointLng = Math.toRadians(point.longitude);
                // The walk starts with the edge from the last vertex back to the first, so each
                // vertex begins exactly one edge.
                LatLng last = polygon.get(size - 1);
                double prevLat = Math.toRadians(last.latitude);
                double prevLng = Math.toRadians(last.longitude);
                int crossings = 0;
                boolean onVertex = false;
                // Ray casting: count the polygon edges crossed by a ray from the point
                for (LatLng vertex : polygon) {
                    double d1 = pointLng - prevLng;
                    // Wraps the longitude offset into [-π, π) so edges across the antimeridian
                    // work. Adding 2π keeps the second modulo positive: an offset of 3π/2 gives
                    // (5π/2 % 2π) + 2π = 5π/2, then (5π/2 % 2π) - π = -π/2.
                    if (d1 < -Math.PI || d1 >= Math.PI) {
                        d1 = (d1 - -Math.PI) % (2 * Math.PI) + 2 * Math.PI;
                        d1 = d1 % (2 * Math.PI) + -Math.PI;
                    }
                    // A point exactly on a vertex counts as inside; this needs exact double
                    // equality, so nearby points take the normal path.
                    if (pointLat == prevLat && d1 == 0.0) {
                        onVertex = true;
                        break;
                    }
                    double nextLat = Math.toRadians(vertex.latitude);
                    double nextLng = Math.toRadians(vertex.longitude);
                    double d2 = nextLng - prevLng;
                    if (d2 < -Math.PI || d2 >= Math.PI) {
                        d2 = (d2 - -Math.PI) % (2 * Math.PI) + 2 * Math.PI;
                        d2 = d2 % (2 * Math.PI) + -Math.PI;
                    }
                    // The edge is skipped when the point's longitude falls outside the edge's span
                    // from its start, e.g. d1 = 0.2 with d2 = 0.1. A zero-length edge (d2 = 0)
                    // always lands in one of these two skips.
                    if (d1 >= 0.0 && d1 >= d2) {
                        prevLat = nextLat;
                        prevLng = nextLng;
                        continue;
                    }
                    if (d1 < 0.0 && d1 < d2) {
                        prevLat = nextLat;
                        prevLng = nextLng;
                        continue;
                    }
                    // Edges touching a pole, a point at the south pole, or a span of exactly -π
                    // give no usable crossing and are skipped.
                    if (pointLat <= -Math.PI * 0.5 || prevLat <= -Math.PI * 0.5 || nextLat <= -Math.PI * 0.5 || prevLat >= Math.PI * 0.5 || nextLat >= Math.PI * 0.5 || d2 <= -Math.PI) {
                        prevLat = nextLat;
                        prevLng = nextLng;
                        continue;
                    }
                    // Straight interpolation of the edge's latitude at the point's longitude, e.g.
                    // prevLat 0, nextLat 0.2, d1 0.1, d2 0.2 gives 0.1. If both ends are north and
                    // the point is below this, or both are south and the point is on or above it,
                    // the answer needs no trigonometry.
                    double crossLat = (nextLat * d1 + prevLat * (d2 - d1)) / d2;
                    if (prevLat >= 0.0 && nextLat >= 0.0 && pointLat < crossLat) {
                        prevLat = nextLat;
                        prevLng = nextLng;
                        continue;
                    } else if (prevLat <= 0.0 && nextLat <= 0.0 && pointLat >= crossLat) {
                    } else if (pointLat >= Math.PI * 0.5) {
                    } else {
                        double tanPoint = Math.tan(pointLat);
                        double tanPrev = Math.tan(prevLat);
                        double sinD1 = Math.sin(d1);
                        double tanNext = Math.tan(nextLat);
                        double sinD2 = Math.sin(d2);
                        // Tangent of the latitude, at the point's longitude, of the great circle
                        // through both vertices; a point below it does not count this edge.
                        double threshold = (Math.sin(d2 - d1) * tanPrev + sinD1 * tanNext) / sinD2;
                        if (tanPoint < threshold) {
                            prevLat = nextLat;
                            prevLng = nextLng;
                            continue;
                        }
                    }
                    crossings++;
                    prevLat = nextLat;
                    prevLng = nextLng;
                }
                flag = onVertex || (crossings & 1) != 0;
            }
            ((FenceCallback)this.host.callback).onInsideFenceChanged(flag);
            // This runs after the callback, so the fix that ends the updates is still reported.
            if (this.host.a) {
                ((LocationManager)this.host.locationManager).removeUpdates((LocationListener)this.host.locationListener);
                this.host.a = false;
            }
        }
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        // Called when the provider status changes
    }

    @Override
    public void onProviderEnabled(String provider) {
        // Called when the provider is enabled by the user
    }

    @Override
    public void onProviderDisabled(String provider) {
        // Called when the provider is disabled by the user
        ((FenceCallback)this.host.callback).onLocationUnavailable();
    }
}
