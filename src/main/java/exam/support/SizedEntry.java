package exam.support;

/**
 * A cached entry that knows its size in bytes, which is its weight in the cache.
 */
public interface SizedEntry {
    int getSize();
}
