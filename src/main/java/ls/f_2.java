/*
 * Builds an immutable list of exception handlers once, when the class initializes. The handlers
 * come from the service providers visible to the handler type's class loader.
 */
package ls;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ServiceLoader;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * The shrinker's name for the coroutine exception handlers of the platform (kotlinx-coroutines):
 * the handlers registered as services, loaded once, which see every uncaught coroutine exception.
 */
public final class f_2 {
    public static final List<CoroutineExceptionHandler> a = load();

    private f_2() {
    }

    private static List<CoroutineExceptionHandler> load() {
        List<CoroutineExceptionHandler> handlers = new ArrayList<>();
        // ServiceLoader creates each provider as the loop reaches it; no providers gives an empty
        // list, not null.
        for (CoroutineExceptionHandler handler : ServiceLoader.load(
                CoroutineExceptionHandler.class, CoroutineExceptionHandler.class.getClassLoader())) {
            handlers.add(handler);
        }
        return Collections.unmodifiableList(handlers);
    }
}
