package exam.support;

/**
 * The client a {@link LogEvent} comes from.
 */
public class ClientDetails {
}
