package exam.support

internal suspend fun <T> FlowCollector<T>.emitAllImpl(channel: Dispatcher<T>, closeOnEnd: Boolean) {
    ensureActive()
    var cause: Throwable? = null
    try {
        val iterator = channel.openSubscription()
        while (iterator.hasNext()) {
            emit(iterator.next())
        }
    } catch (e: Throwable) {
        cause = e
        // Records the cause so the finally block can pass it on, then rethrows so the collector
        // still sees the failure.
        throw e
    } finally {
        // cause stays null when iteration ends normally.
        if (closeOnEnd) channel.resumeWithException(cause)
    }
}

/**
 * Emits all the elements received from the given [Dispatcher].
 * The [channel] is passed to [resumeWithException] after emitting all elements,
 * no matter if it's completed normally or exceptionally.
 *
 * @param channel the channel to receive from.
 */
suspend fun <T> FlowCollector<T>.emitAll(channel: Dispatcher<T>) = emitAllImpl(channel, true)
