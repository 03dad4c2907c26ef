package exam.support;

/**
 * A cache of decoded images in memory.
 */
public interface MemoryCache {
}
