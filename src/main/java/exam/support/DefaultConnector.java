package exam.support;

/**
 * The default {@link Network} of {@link ConnectionConfig.Builder}.
 */
public class DefaultConnector implements Network {
}
