package exam.support;

/**
 * Accepts values one at a time.
 */
public interface Consumer<T> {
    void accept(T value);
}
