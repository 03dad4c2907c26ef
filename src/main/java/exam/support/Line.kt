package exam.support

import kotlin.coroutines.Continuation
import kotlin.coroutines.startCoroutine

/** A line that elements are sent into, at once when there is room or by waiting for it. */
interface Line<E> {
    /** Sends [element] if it can go at once; gives the element's outcome, or [Outcome2.Failed] if it can't. */
    fun trySend(element: E): Any?

    /** Sends [element], suspending until there is room. */
    suspend fun send(element: E)
}

/**
 * Runs [block] on the calling thread and blocks the thread until the block completes; gives its
 * value or throws its failure. An interrupt of the waiting thread ends the wait with
 * [InterruptedException].
 */
fun <T> runInterruptibly(block: suspend () -> T): T {
    val lock = Object()
    var outcome: kotlin.Result<T>? = null
    block.startCoroutine(Continuation(kotlin.coroutines.EmptyCoroutineContext) { r ->
        synchronized(lock) {
            outcome = r
            lock.notifyAll()
        }
    })
    synchronized(lock) {
        while (outcome == null) lock.wait()
        return outcome!!.getOrThrow()
    }
}
