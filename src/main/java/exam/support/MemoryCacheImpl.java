package exam.support;

/**
 * A memory cache that makes the frames of an image with the key factory and keeps images in
 * the storage.
 */
public class MemoryCacheImpl implements MemoryCache {
    public final KeyFactory keyFactory;
    public final CacheStorage storage;

    public MemoryCacheImpl(KeyFactory keyFactory, CacheStorage storage) {
        this.keyFactory = keyFactory;
        this.storage = storage;
    }
}
