package exam.support;

/**
 * A continuation resumed with plain values.
 */
public interface Continuation2<T> extends Continuation<T> {
}
