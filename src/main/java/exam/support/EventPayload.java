package exam.support;

/**
 * What a session event carries.
 */
public interface EventPayload {
}
