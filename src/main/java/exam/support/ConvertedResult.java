package exam.support;

/**
 * What a converter produces.
 */
public interface ConvertedResult {
}
