/*
 * Dispatches coroutine blocks by posting them to a Handler, and skips dispatch when already on the
 * Handler's thread.
 */
package handler

import android.os.Handler
import kotlinx.coroutines.CoroutineDispatcher
import kotlin.coroutines.CoroutineContext

/**
 * A coroutine dispatcher that runs its blocks on a Handler's thread (kotlinx-coroutines-android's
 * HandlerContext).
 */
class HandlerContext(val handler: Handler) : CoroutineDispatcher() {
    /**
     * On the looper's own thread the coroutine resumes inline without posting.
     */
    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        handler.looper.thread !== Thread.currentThread()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        // post returns false once the looper has quit, and that is turned into an exception.
        if (!handler.post(block)) {
            throw IllegalStateException("The task was rejected, the handler underlying the dispatcher '$this' was closed")
        }
    }

    override fun toString(): String = "Handler dispatcher on " + handler.looper
}
