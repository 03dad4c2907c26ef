package exam.support;

/**
 * Keeps released objects for reuse.
 */
public interface ObjectPool<T> {
}
