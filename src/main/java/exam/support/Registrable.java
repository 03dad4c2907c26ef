package exam.support;

/**
 * A serializer that finishes its setup when it is registered.
 */
public interface Registrable {
    void registerWith(RegistrationContext context) throws RegistrationException;
}
