package exam.support;

/**
 * Final class with no members, so it cannot be subclassed.
 */
public final class ConnectionUtils {
}
