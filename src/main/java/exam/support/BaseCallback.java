package exam.support;

/**
 * Receives the outcome of an operation: a result, a cancel or a failure.
 */
public abstract class BaseCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onCancel();

    public abstract void onFailure(Exception exception);
}
