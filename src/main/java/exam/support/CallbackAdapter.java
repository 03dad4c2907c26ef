package exam.support;

/**
 * A {@link Callback3} that ignores every call; subclasses override what they need.
 */
public abstract class CallbackAdapter<T> implements Callback3<T> {
    @Override
    public void onResult(T result, boolean isLast) {
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onProgress(float progress) {
    }

    @Override
    public void onCancel() {
    }
}
