package exam.support;

/**
 * Resolves the concrete type of polymorphic values.
 */
public interface TypeResolver {
}
