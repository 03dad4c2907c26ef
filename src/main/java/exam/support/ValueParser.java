package exam.support;

/**
 * The JSON input that values are read from.
 */
public interface ValueParser {
}
