/*
 * Schedules continuation resumes on a single daemon thread. INSTANCE is the only instance, since
 * the constructor is private.
 */
package coroutinesimpl

import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/** The delay used when the context's dispatcher has none: one daemon timer thread. */
class DefaultDelay private constructor() : Delay {

    /**
     * The thread is a daemon, so a pending delay does not keep the JVM alive. removeOnCancelPolicy
     * drops cancelled tasks from the queue at once.
     */
    private val executor = ScheduledThreadPoolExecutor(1) { runnable ->
        Thread(runnable, "DefaultDelay").apply { isDaemon = true }
    }.apply { removeOnCancelPolicy = true }

    override fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuationImpl<Unit>) {
        // The scheduled task is not cancelled when the coroutine is. Its late resumeWith is then
        // ignored by the continuation's resumed guard.
        executor.schedule({ continuation.resumeWith(Result.success(Unit)) }, timeMillis, TimeUnit.MILLISECONDS)
    }

    companion object {
        @JvmField
        val INSTANCE: DefaultDelay = DefaultDelay()
    }
}
