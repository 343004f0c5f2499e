// Stand-in for the GeometricProgressView library (net.bohush.geometricprogressview), which the
// registry does not serve: the shape type of the progress figure.
package net.bohush.geometricprogressview;

public enum TYPE {
    KITE,
    TRIANGLE
}
