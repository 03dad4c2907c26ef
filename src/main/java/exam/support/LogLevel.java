package exam.support;

/**
 * How much a {@link Connection} logs.
 */
public enum LogLevel {
    DEFAULT
}
