// Stands in for androidx.webkit's WebViewProviderFactory (androidx.webkit is not on the class path):
// the support library's view of the WebView provider's factory.
package androidx.webkit.internal;

import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

/**
 * Declares only two methods, whereas androidx.webkit's interface also has createWebView and
 * getters for statics and controllers.
 */
public interface WebViewProviderFactory {
    String[] getSupportedFeatures();

    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();
}
