package exam.support;

/**
 * Reads and writes the extensions of messages whose extension fields are described by {@code T}.
 */
public abstract class ExtensionSchema<T> {
}
