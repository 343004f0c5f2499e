/*
 * Mutable, chainable description of one polygon's outline points and paint settings.
 */
package app.map;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * A polygon on the map and how it is drawn (the app's copy of the Maps polygon options): its
 * vertices in order, the fill colour and the stroke's colour, width in pixels and dash pattern.
 */
public final class PolygonStyle {
    public final List<LatLng> points = new ArrayList<>();
    public int fillColor;
    /**
     * Defaults are an opaque black stroke of width 10; fillColor starts at 0 and strokePattern at
     * null.
     */
    public int strokeColor = 0xff000000;
    public float strokeWidth = 10f;
    public List<StrokePatternItem> strokePattern;

    /**
     * Appends in call order with no duplicate check and returns this for chaining.
     */
    public PolygonStyle addPoint(LatLng point) {
        points.add(point);
        return this;
    }
}
