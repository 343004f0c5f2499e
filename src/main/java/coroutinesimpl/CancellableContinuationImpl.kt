/*
 * Bridges a callback to a suspended coroutine. The caller creates it, may call initCancellability,
 * hands it to whatever will call resumeWith, then returns getResult() from the suspend function.
 * Two atomics settle the races: resumed lets only the first resumeWith through, and decision fixes
 * whether the result comes back from getResult or goes on to delegate.
 */
package coroutinesimpl

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A continuation that can be resumed once, from any thread, and that is resumed with a
 * CancellationException when the coroutine's job is cancelled. [delegate] is the intercepted
 * continuation of the suspended coroutine; the first resume wins and later ones are ignored.
 */
class CancellableContinuationImpl<T>(
    @JvmField val resumeMode: Int,
    private val delegate: Continuation<T>,
) : Continuation<T> {

    override val context: CoroutineContext
        get() = delegate.context

    // UNDECIDED until either getResult() runs (SUSPENDED) or a result arrives first (RESUMED).
    private val decision = AtomicInteger(UNDECIDED)
    /**
     * Stays 0 until the first resumeWith claims it. After that, every later call returns at once,
     * including a cancellation arriving after a normal resume.
     */
    private val resumed = AtomicInteger(0)
    @Volatile
    private var result: Result<T>? = null
    @Volatile
    private var cancelHandle: DisposableHandle? = null

    /** Resumes this continuation with a CancellationException once the job starts cancelling. */
    @OptIn(InternalCoroutinesApi::class)
    fun initCancellability() {
        // A context with no Job is never resumed by cancellation.
        val job = context[Job] ?: return
        cancelHandle = job.invokeOnCompletion(onCancelling = true) { cause ->
            resumeWith(Result.failure(cause as? CancellationException ?: CancellationException("Job was cancelled")))
        }
    }

    override fun resumeWith(result: Result<T>) {
        if (!resumed.compareAndSet(0, 1)) {
            return
        }
        // Disposing the handle detaches the cancellation callback once a result is in.
        cancelHandle?.dispose()
        // The result is written before decision changes, so a getResult that finds RESUMED also
        // finds the result set.
        this.result = result
        // If the caller has not yet asked for the result, getResult() hands it over directly;
        // otherwise the coroutine is suspended and is resumed through its dispatcher.
        if (!decision.compareAndSet(UNDECIDED, RESUMED)) {
            delegate.resumeWith(result)
        }
    }

    /** The result when it came before the coroutine suspended, else COROUTINE_SUSPENDED. */
    fun getResult(): Any? {
        if (decision.compareAndSet(UNDECIDED, SUSPENDED)) {
            return COROUTINE_SUSPENDED
        }
        // getOrThrow rethrows a failure, so a cancellation surfaces as a CancellationException
        // thrown from the suspend point.
        return result!!.getOrThrow()
    }

    private companion object {
        const val UNDECIDED = 0
        const val SUSPENDED = 1
        const val RESUMED = 2
    }
}
