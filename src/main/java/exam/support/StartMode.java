package exam.support;

/**
 * How a coroutine started by {@link CoroutineBuilders} starts.
 */
public enum StartMode {
    /** Runs at once, on the calling thread, until it first suspends. */
    DEFAULT
}
