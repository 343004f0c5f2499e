/*
 * Contract for resuming a continuation after timeMillis milliseconds, which DefaultDelay fulfils
 * with a timer thread.
 */
package coroutinesimpl

/** A dispatcher that can resume a continuation after a delay of its own. */
interface Delay {
    fun scheduleResumeAfterDelay(timeMillis: Long, continuation: CancellableContinuationImpl<Unit>)
}
