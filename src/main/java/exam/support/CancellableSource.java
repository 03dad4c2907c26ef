package exam.support;

/**
 * A continuation that can be cancelled while it waits.
 */
public interface CancellableSource<T> extends Continuation<T> {
}
