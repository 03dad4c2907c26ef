package exam.support;

/**
 * A pool that keeps at most the given number of objects; not thread-safe.
 */
public class BoundedObjectPool<T> implements ObjectPool<T> {
    public final Object[] pool;
    public int poolSize;

    public BoundedObjectPool(int maxPoolSize) {
        if (maxPoolSize <= 0) {
            throw new IllegalArgumentException("The max pool size must be > 0");
        }
        pool = new Object[maxPoolSize];
    }
}
