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

    @Override
    @SuppressWarnings("unchecked")
    public T acquire() {
        if (poolSize == 0) {
            return null;
        }
        int last = --poolSize;
        T instance = (T) pool[last];
        pool[last] = null;
        return instance;
    }

    @Override
    public boolean release(T instance) {
        for (int i = 0; i < poolSize; i++) {
            if (pool[i] == instance) {
                throw new IllegalStateException("Already in the pool!");
            }
        }
        if (poolSize < pool.length) {
            pool[poolSize++] = instance;
            return true;
        }
        return false;
    }
}
