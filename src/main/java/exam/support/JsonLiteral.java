package exam.support;

/**
 * A JSON text that is written as it is.
 */
public interface JsonLiteral {
}
