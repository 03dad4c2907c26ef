/*
 * Declares a generic callback that accepts one item at a time.
 */
package exam.support;

public interface Receiver<T> {
    void accept(T item);
}
