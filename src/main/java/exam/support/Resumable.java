package exam.support;

/**
 * A suspended computation that can be resumed with a value of type {@code T}.
 */
public interface Resumable<T> {
}
