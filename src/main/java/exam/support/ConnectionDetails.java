package exam.support;

/**
 * The network connection a {@link LogEvent} was sent over.
 */
public class ConnectionDetails {
}
