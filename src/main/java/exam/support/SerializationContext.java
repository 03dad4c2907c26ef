package exam.support;

/**
 * What a serializer may look up while it writes.
 */
public interface SerializationContext {
}
