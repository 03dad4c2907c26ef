package exam.support;

/**
 * What a serializer may look up when it is registered.
 */
public interface RegistrationContext {
}
