package exam.support;

/**
 * How a {@link Connection} retries.
 */
public enum RetryPolicy {
    DEFAULT
}
