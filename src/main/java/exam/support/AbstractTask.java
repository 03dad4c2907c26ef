package exam.support;

/**
 * Work that ends once, with a result or a failure, and that can be cancelled. Progress only grows.
 */
public abstract class AbstractTask<T> {
    private boolean done;
    private boolean cancelled;
    private T result;
    private Throwable failure;
    private float progress;
    private Object owner = this;

    /** Stores {@code value}; ends the task when {@code isLast}. False if the task had ended or was cancelled. */
    protected synchronized boolean setResult(T value, boolean isLast) {
        if (done || cancelled) {
            return false;
        }
        result = value;
        if (isLast) {
            done = true;
            progress = 1f;
        }
        return true;
    }

    /** Ends the task with {@code throwable}. False if the task had ended or was cancelled. */
    protected synchronized boolean setException(Throwable throwable) {
        if (done || cancelled) {
            return false;
        }
        failure = throwable;
        done = true;
        return true;
    }

    /** Raises the progress (0 to 1). False if the task had ended, was cancelled, or it would go down. */
    protected synchronized boolean setProgress(float value) {
        if (done || cancelled || value < progress) {
            return false;
        }
        progress = value;
        return true;
    }

    /** Cancels the task; false if it was cancelled already. */
    public synchronized boolean cancel() {
        if (cancelled) {
            return false;
        }
        cancelled = true;
        return true;
    }

    public synchronized boolean isDone() {
        return done;
    }

    /** The object this task belongs to: the task itself. */
    public synchronized Object getOwner() {
        return owner;
    }
}
