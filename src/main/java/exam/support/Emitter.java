/*
 * Sink with four delivery methods, each receiving the same Result<T> wrapper.
 */
package exam.support;

public interface Emitter<T> {
    void deliverResult(Result<T> result);

    void deliverError(Result<T> result);

    void deliverCancel(Result<T> result);

    void deliverRetry(Result<T> result);
}
