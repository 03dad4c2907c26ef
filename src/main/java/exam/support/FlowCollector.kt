package exam.support

import java.util.concurrent.CancellationException

/** Receives the values of a flow, one [emit] at a time. */
fun interface FlowCollector<in T> {
    /** Takes the next [value]; may suspend until the collector is ready for another. */
    suspend fun emit(value: T)
}

/** Throws [CancellationException] if the running thread was interrupted, that is, the work was cancelled. */
suspend fun ensureActive() {
    if (Thread.currentThread().isInterrupted) throw CancellationException("Cancelled")
}
