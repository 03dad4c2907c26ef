package exam.support;

/**
 * Attached to a task; told when the task is cancelled.
 */
public interface CancelHandler {
    /** Cancels the task with {@code cause}; true if that changed its state. */
    boolean tryCancel(Throwable cause);

    /** Called once the task is cancelled with {@code error}. */
    void onCancel(Throwable error);

    /** Called with the cancellation cause (a Throwable or null); gives nothing back. */
    Object invoke(Object value);
}
