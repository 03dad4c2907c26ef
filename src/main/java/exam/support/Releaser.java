package exam.support;

/**
 * Releases values that are no longer referenced.
 */
public interface Releaser<T> {
    void release(T value);

    /** Hands the releaser a value to hold; releasers that hold none ignore it. */
    default void set(T value) {
    }
}
