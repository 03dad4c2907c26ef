package exam.support;

/**
 * Holds the caches registered with it, so that they can be trimmed when memory runs low.
 */
public interface CacheRegistry {
    void register(Trimmable cache);
}
