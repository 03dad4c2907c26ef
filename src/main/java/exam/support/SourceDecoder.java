package exam.support;

/**
 * Decodes cached source data; the id names it in cache keys.
 */
public interface SourceDecoder {
    String getId();
}
