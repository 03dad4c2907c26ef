package exam.support;

/**
 * Writes and reads messages of one type.
 */
public interface Serializer {
}
