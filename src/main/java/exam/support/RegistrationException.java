package exam.support;

/**
 * Thrown when a serializer cannot be registered.
 */
public class RegistrationException extends Exception {
    public RegistrationException(String message) {
        super(message);
    }
}
