package exam.support;

/**
 * Supplies a dependency when it is asked for.
 */
public interface Supplier2<T> {
    T get();
}
