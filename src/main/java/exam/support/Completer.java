package exam.support;

/**
 * Completes the future of an operation.
 */
public interface Completer<T> {
    /** Completes with the result; final says no more results follow. */
    void complete(T result, boolean isFinal);

    void cancel();

    void fail(Exception exception);
}
