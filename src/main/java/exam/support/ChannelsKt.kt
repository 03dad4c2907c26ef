package exam.support

/** Sends [element], blocking the calling thread if it can't be sent right away. */
fun <E> Line<in E>.trySendBlocking(element: E): Outcome2<Unit> {
    val result = trySend(element)
    // Only a Failed result falls back to blocking; any other result counts as sent.
    if (result !is Outcome2.Failed) return Outcome2.ofValue(Unit)
    // Fall back to a blocking send.
    return runInterruptibly {
        val r = runCatching { send(element) }
        if (r.isSuccess) Outcome2.ofValue(Unit) else Outcome2.failed(r.exceptionOrNull())
    }
}
