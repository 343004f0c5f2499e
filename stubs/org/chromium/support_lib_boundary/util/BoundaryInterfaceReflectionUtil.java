// Stands in for the WebView support library's BoundaryInterfaceReflectionUtil (androidx.webkit is not
// on the class path): presents an InvocationHandler from the WebView provider as a boundary interface.
package org.chromium.support_lib_boundary.util;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryInterfaceReflectionUtil {
    private BoundaryInterfaceReflectionUtil() {
    }

    /** A proxy of clazz whose calls go to handler; null when handler is null. */
    public static <T> T castToSuppLibClass(Class<T> clazz, InvocationHandler handler) {
        if (handler == null) {
            return null;
        }
        return clazz.cast(Proxy.newProxyInstance(BoundaryInterfaceReflectionUtil.class.getClassLoader(), new Class<?>[]{clazz}, handler));
    }
}
