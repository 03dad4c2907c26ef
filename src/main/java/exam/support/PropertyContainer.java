package exam.support;

/**
 * The class or file that declares a property.
 */
public interface PropertyContainer {
}
