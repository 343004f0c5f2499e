// Stands in for the WebView support library boundary interface (androidx.webkit is not on the class
// path): converts framework WebView objects to their support library counterparts.
package org.chromium.support_lib_boundary;

/**
 * Empty, unlike the real interface.
 */
public interface WebkitToCompatConverterBoundaryInterface {
}
