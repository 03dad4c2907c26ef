package exam.support;

/**
 * Keeps released objects for reuse.
 */
public interface ObjectPool<T> {
    /** Returns a kept object, or null when there is none. */
    T acquire();

    /** Offers an object for reuse; returns false when the pool is full. */
    boolean release(T instance);
}
