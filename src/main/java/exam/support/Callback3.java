package exam.support;

/**
 * Receives what a queued request produces.
 */
public interface Callback3<T> {
    /** A result; {@code isLast} tells whether more will follow. */
    void onResult(T result, boolean isLast);

    void onError(Throwable throwable);

    void onProgress(float progress);

    void onCancel();
}
