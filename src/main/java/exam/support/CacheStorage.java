package exam.support;

/**
 * Where decoded images are kept.
 */
public interface CacheStorage {
}
