package exam.support;

/**
 * A Java type, possibly generic, as a key of serializers.
 */
public interface GenericType {
}
