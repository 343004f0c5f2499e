/*
 * Exception that carries a coroutine context as text and has its stack trace emptied at
 * construction.
 */
package ls;

import kotlin.coroutines.CoroutineContext;

/**
 * The shrinker's name for the diagnostic exception (kotlinx-coroutines) added as suppressed to an
 * uncaught coroutine exception: it carries the coroutine's context as its message and no stack trace.
 */
public final class g_2 extends RuntimeException {
    private final transient CoroutineContext context;

    public g_2(CoroutineContext context) {
        super(context.toString());
        this.context = context;
    }

    @Override
    public String getLocalizedMessage() {
        // Recomputed from the context on each call.
        return context.toString();
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        // The context is the diagnostic; a stack trace would only repeat the original one
        setStackTrace(new StackTraceElement[0]);
        // Throwable's constructor calls this before context is assigned; it reads no field, so
        // that order is harmless.
        return this;
    }
}
