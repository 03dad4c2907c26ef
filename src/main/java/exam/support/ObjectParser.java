package exam.support;

/**
 * Marks a parser that fills objects from an encoded form.
 */
public interface ObjectParser {
}
