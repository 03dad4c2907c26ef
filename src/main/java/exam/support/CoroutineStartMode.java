package exam.support;

/**
 * How a blocking coroutine starts.
 */
public enum CoroutineStartMode {
    /** Queued on its event loop, run when the loop is drained. */
    DEFAULT
}
