package exam.support;

/**
 * A cache of shared references: get and put hand out references the caller must close.
 */
public interface Cache<K, V> {
    /** Returns a reference to the cached value, or null when the key is not cached. */
    SharedReference<V> get(K key);

    /** Caches the value; returns a reference to the cached copy, or null when it does not fit. */
    SharedReference<V> put(K key, SharedReference<V> value);
}
