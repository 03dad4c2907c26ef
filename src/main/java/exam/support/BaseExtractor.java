package exam.support;

/**
 * Base of the extractors; it has no members of its own.
 */
public class BaseExtractor {
}
