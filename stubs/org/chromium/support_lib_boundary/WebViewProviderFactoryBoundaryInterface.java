// Stands in for the WebView support library boundary interface (androidx.webkit is not on the class
// path): the WebView provider's factory, asked for the features it supports and its converter.
package org.chromium.support_lib_boundary;

import java.lang.reflect.InvocationHandler;

/**
 * Only two of the real interface's methods.
 */
public interface WebViewProviderFactoryBoundaryInterface {
    String[] getSupportedFeatures();

    InvocationHandler getWebkitToCompatConverter();
}
